/*
 * Turns a Basic level into fixed location-request settings: intervals in milliseconds, accuracy
 * and distance thresholds in meters, a LocationRequest priority and a coarse Accuracy bucket.
 * Every field is final and is set once by the constructor's switch on the level's ordinal, and
 * toString renders all of them for logging.
 */
package com.rensavel.data.sdk.location.breadcrumbs.profiles;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

import org.norvevik.g.location.LocationRequest;

public class LocationProfile
{
  /**
   * Accuracy threshold in meters: 150 for every level except OFF, which uses 0.
   */
  public final double mMinAccuracyMeters;
  public final double mMinDistanceMeters;
  public final long mMinIntervalMillis;
  public final String mName;
  public final long mRegIntervalMillis;
  public final long mMaxIntervalMillis;
  public final Accuracy mAccuracy;
  /**
   * A priority constant read from LocationRequest at construction time and stored as a plain int.
   */
  public final int priority;
  
  public LocationProfile(Basic basic)
  {
    Basic resolvedBasic;
    // A null level resolves to DEFAULT. Its ordinal, 14, shares the MEDIUM settings: a 50 s
    // minimum interval, a 60 s regular interval and HIGH accuracy.
    if (basic == null) {
      resolvedBasic = Basic.DEFAULT;
    } else {
      resolvedBasic = basic;
    }
    mName = resolvedBasic.toString();
    // Cases pair each level with its _GEO variant by ordinal, for example 4 ULTRA_LOW with 5
    // ULTRA_LOW_GEO. Reordering Basic would silently remap every case.
    switch (resolvedBasic.ordinal())
    {
    case 4: 
    case 5: 
      mMinIntervalMillis = 600000;
      mRegIntervalMillis = 900000;
      priority = LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      // 90 minutes is 5,400,000 ms, the maximum interval for every level except OFF and PASSIVE.
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.MEDIUM;
      break;
    case 6: 
    case 7: 
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mMinIntervalMillis = 360000;
      mRegIntervalMillis = 420000;
      priority = LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mAccuracy = Accuracy.MEDIUM;
      break;
    case 8: 
    case 9: 
    case 14: 
      mMinIntervalMillis = 50000;
      mRegIntervalMillis = 60000;
      priority = LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.HIGH;
      break;
    case 10: 
    case 11: 
      mMinIntervalMillis = 15000;
      mRegIntervalMillis = 20000;
      priority = LocationRequest.getPRIORITY_HIGH_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.HIGH;
      break;
    case 12: 
    case 13: 
      mMinIntervalMillis = 5000;
      mRegIntervalMillis = 10000;
      priority = LocationRequest.getPRIORITY_HIGH_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.HIGH;
      break;
    // DEBUG has the shortest intervals: a 2,000 ms minimum and a 5,000 ms regular interval.
    case 15: 
      mMinIntervalMillis = 2000;
      mRegIntervalMillis = 5000;
      priority = LocationRequest.getPRIORITY_HIGH_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.HIGH;
      break;
    // ADAPTIVE and ADAPTIVE_GEO take the same values as LOW: a 6 min minimum and a 7 min regular
    // interval.
    case 2: 
    case 1: 
      mMinIntervalMillis = 360000;
      mRegIntervalMillis = 420000;
      priority = LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = TimeUnit.MINUTES.toMillis(90L);
      mAccuracy = Accuracy.MEDIUM;
      break;
    // OFF sets each interval and the minimum distance to Long.MAX_VALUE. The distance is widened
    // to a double of about 9.22e18 meters.
    case 0: 
      mMinIntervalMillis = Long.MAX_VALUE;
      mRegIntervalMillis = Long.MAX_VALUE;
      priority = LocationRequest.getPRIORITY_NO_POWER();
      mMinAccuracyMeters = 0.0D;
      mMinDistanceMeters = Long.MAX_VALUE;
      mMaxIntervalMillis = Long.MAX_VALUE;
      mAccuracy = Accuracy.PASSIVE;
      break;
    // Only PASSIVE (ordinal 3) lands here, because every other ordinal has its own case. It gets a
    // 2 min minimum, a 5 min regular interval, no-power priority and no maximum interval.
    default: 
      TimeUnit unit = TimeUnit.MINUTES;
      mMinIntervalMillis = unit.toMillis(2L);
      mRegIntervalMillis = unit.toMillis(5L);
      priority = LocationRequest.getPRIORITY_NO_POWER();
      mMinAccuracyMeters = 150.0D;
      mMinDistanceMeters = 0.0D;
      mMaxIntervalMillis = Long.MAX_VALUE;
      mAccuracy = Accuracy.PASSIVE;
    }
  }
  
  @Override
  public final String toString()
  {
    // For example, DEBUG renders as LocationProfile{mMinIntervalMillis=2000,
    // mRegIntervalMillis=5000, mMaxIntervalMillis=5400000, ..., mName='DEBUG'}.
    StringBuilder builder = new StringBuilder();
    builder.append("LocationProfile{mMinIntervalMillis=");
    builder.append(mMinIntervalMillis);
    builder.append(", mRegIntervalMillis=");
    builder.append(mRegIntervalMillis);
    builder.append(", mMaxIntervalMillis=");
    builder.append(mMaxIntervalMillis);
    builder.append(", mMinDistanceMeters=");
    builder.append(mMinDistanceMeters);
    builder.append(", mMinAccuracyMeters=");
    builder.append(mMinAccuracyMeters);
    builder.append(", mAccuracy=");
    builder.append(mAccuracy);
    builder.append(", priority=");
    builder.append(priority);
    builder.append(", mName='");
    return builder.append(mName).append("'}").toString();
  }
  
  @Keep
  public static enum Basic
  {
    OFF,
    ADAPTIVE,
    ADAPTIVE_GEO,
    PASSIVE,
    ULTRA_LOW,
    ULTRA_LOW_GEO,
    LOW,
    LOW_GEO,
    MEDIUM,
    MEDIUM_GEO,
    HIGH,
    HIGH_GEO,
    ULTRA_HIGH,
    ULTRA_HIGH_GEO,
    DEFAULT,
    DEBUG;
    
    private Basic() {}
  }
  
  /**
   * Coarse accuracy bucket set by the constructor: OFF and PASSIVE map to PASSIVE; ADAPTIVE,
   * ULTRA_LOW and LOW and their _GEO variants map to MEDIUM; all other levels map to HIGH.
   */
  public static enum Accuracy
  {
    PASSIVE, LOW, MEDIUM, HIGH;
    
    private Accuracy() {}
  }
}
