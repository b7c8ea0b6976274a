/*
 * Fills a static map from LicenseTier to accepted LicenseType arrays once, when the class loads.
 * Any tier with ordinal 6 or higher gets no entry, so looking it up returns null.
 */
package com.longtailvideo.jwplayer.license;

import java.util.HashMap;

public final class LicenseMap {
    public static final HashMap tierLicenses = new HashMap();

    static {
        LicenseTier[] values = LicenseTier.values();
        for (LicenseTier tier : values) {
            // The first six tiers accept the same license types
            switch (tier.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    tierLicenses.put(
                            tier,
                            new LicenseType[] {
                                LicenseType.ENTERPRISE,
                                LicenseType.UNLIMITED,
                                LicenseType.LEGACY_ADS,
                                LicenseType.TRIAL,
                                LicenseType.DEVELOPER
                            });
                    break;
                default:
                    break;
            }
        }
    }
}
