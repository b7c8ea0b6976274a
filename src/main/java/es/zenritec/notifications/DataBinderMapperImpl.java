/*
 * Maps layout resource ids, and the tags on their root views, to the binding classes for five
 * notification layouts. It also names the binding variable ids. A caller passes a layout id to
 * getDataBinder, which uses layoutCodes to turn it into a local code from 1 to 5. The switch then
 * checks the root view's tag and builds the matching binding. getLayoutId runs the reverse lookup
 * from tag to layout id, and collectDependencies returns three more mappers for layouts and
 * variables outside these five.
 */
package es.zenritec.notifications;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.zenritec.notifications.databinding.ItemNotificationHistoryBindingImpl;
import es.zenritec.notifications.databinding.ItemPoiNotificationBindingImpl;
import es.zenritec.notifications.databinding.NotificationsConfigFragmentBindingImpl;
import es.zenritec.notifications.databinding.NotificationsHistoryFragmentBindingImpl;
import es.zenritec.notifications.databinding.NotificationsHomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not one of these five.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONHISTORY = 1;

  private static final int LAYOUT_ITEMPOINOTIFICATION = 2;

  private static final int LAYOUT_NOTIFICATIONSCONFIGFRAGMENT = 3;

  private static final int LAYOUT_NOTIFICATIONSHISTORYFRAGMENT = 4;

  private static final int LAYOUT_NOTIFICATIONSHOMEFRAGMENT = 5;

  /**
   * Keys are layout resource ids from the app's R class and values are the local codes that
   * getDataBinder switches on. It is sized for the five entries put in below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(com.clima.weatherapp.R.layout.item_notification_history, LAYOUT_ITEMNOTIFICATIONHISTORY);
    layoutCodes.put(com.clima.weatherapp.R.layout.item_poi_notification, LAYOUT_ITEMPOINOTIFICATION);
    layoutCodes.put(com.clima.weatherapp.R.layout.notifications_config_fragment, LAYOUT_NOTIFICATIONSCONFIGFRAGMENT);
    layoutCodes.put(com.clima.weatherapp.R.layout.notifications_history_fragment, LAYOUT_NOTIFICATIONSHISTORYFRAGMENT);
    layoutCodes.put(com.clima.weatherapp.R.layout.notifications_home_fragment, LAYOUT_NOTIFICATIONSHOMEFRAGMENT);
  }

  /**
   * Variable names keyed by id 0 to 11, for convertBrIdToString. An id outside that range looks up
   * null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "configElement");
      brNames.put(2, "ctaDisplayModel");
      brNames.put(3, "data");
      brNames.put(4, "displayModel");
      brNames.put(5, "horizontalMarginCta");
      brNames.put(6, "iconTextDisplayModel");
      brNames.put(7, "imageInfoDisplayModel");
      brNames.put(8, "marginCta");
      brNames.put(9, "parentPadding");
      brNames.put(10, "roundedCorners");
      brNames.put(11, "todayInfoDisplayModel");
    }
  }

  /**
   * Keys are the tag strings that the root view of each layout carries, each one the layout path
   * plus the suffix _0. Values are the layout resource ids that getLayoutId returns.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/item_notification_history_0", com.clima.weatherapp.R.layout.item_notification_history);
      layoutIdsByTag.put("layout/item_poi_notification_0", com.clima.weatherapp.R.layout.item_poi_notification);
      layoutIdsByTag.put("layout/notifications_config_fragment_0", com.clima.weatherapp.R.layout.notifications_config_fragment);
      layoutIdsByTag.put("layout/notifications_history_fragment_0", com.clima.weatherapp.R.layout.notifications_history_fragment);
      layoutIdsByTag.put("layout/notifications_home_fragment_0", com.clima.weatherapp.R.layout.notifications_home_fragment);
    }
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the tag check and the switch and falls through to
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the root's tag must be present and equal the expected string. A null
      // tag throws here rather than giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the id of notifications_home_fragment maps to 5, so case 5 checks for the tag
      // layout/notifications_home_fragment_0 and builds NotificationsHomeFragmentBindingImpl. Any
      // other tag throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMNOTIFICATIONHISTORY: {
          if ("layout/item_notification_history_0".equals(tag)) {
            return new ItemNotificationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINOTIFICATION: {
          if ("layout/item_poi_notification_0".equals(tag)) {
            // This constructor, and the three below, take the view first and the component second,
            // the reverse of ItemNotificationHistoryBindingImpl above.
            return new ItemPoiNotificationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_poi_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSCONFIGFRAGMENT: {
          if ("layout/notifications_config_fragment_0".equals(tag)) {
            return new NotificationsConfigFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for notifications_config_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSHISTORYFRAGMENT: {
          if ("layout/notifications_history_fragment_0".equals(tag)) {
            return new NotificationsHistoryFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for notifications_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSHOMEFRAGMENT: {
          if ("layout/notifications_home_fragment_0".equals(tag)) {
            return new NotificationsHomeFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for notifications_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a known layout the first view must carry a tag or this throws. No case builds a binding
    // from several root views, so when nothing is thrown the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. The ternary below does the same for a tag
    // that is not in layoutIdsByTag, so a null Integer is never unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so unknown ids give null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of three fresh mapper instances: the base adapters mapper and
    // the mappers from the core and storage packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new es.zenritec.core.DataBinderMapperImpl());
    result.add(new es.zenritec.storage.DataBinderMapperImpl());
    return result;
  }
}
