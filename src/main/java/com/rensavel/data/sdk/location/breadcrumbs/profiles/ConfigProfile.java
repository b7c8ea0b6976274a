/*
 * Resolves a ConfigProfile.Basic, treating null as DEFAULT, branches on the resolved level and
 * logs its name at info level.
 */
package com.rensavel.data.sdk.location.breadcrumbs.profiles;


import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ConfigProfile
{
    public ConfigProfile(Basic basic)
    {
        if (basic == null) {
            basic = Basic.DEFAULT;
        }
        String name = basic.name();
        int ordinal = basic.ordinal();
        // Ordinal 2 is DAILY and ordinal 3 is DEBUG; OFF and DEFAULT both take the hours branch.
        if (ordinal != 2) {
            if (ordinal != 3)
            {
                TimeUnit unit = TimeUnit.HOURS;
                unit.toMillis(3L);
                unit.toMillis(1L);
            }
            else
            {
                TimeUnit.MINUTES.toMillis(15L);
                TimeUnit.MINUTES.toMillis(5L);
            }
        }
        else
        {
            TimeUnit.DAYS.toMillis(1L);
            TimeUnit.HOURS.toMillis(12L);
        }
        // For example, new ConfigProfile(null) logs "Config profile: DEFAULT".
        Timber.Forest.i("Config profile: " + name, new Object[0]);
    }
    
    @Keep
    public static enum Basic
    {
        OFF, 
        DEFAULT, 
        DAILY, 
        DEBUG;
        
        private Basic() {}
    }
}
