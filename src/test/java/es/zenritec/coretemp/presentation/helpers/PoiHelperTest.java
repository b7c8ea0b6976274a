/*
 * Checks PoiHelper's mapping from point-of-interest type to icon resource and icon name. Known
 * lowercase types get their own icon or name. A type differing only in case falls back to the city
 * icon, and an unknown type gets the name "place". The last check loads the ski icon through the
 * application's resources to prove its id resolves to a drawable.
 */
package es.zenritec.coretemp.presentation.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;
import com.clima.weatherapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoiHelperTest {

    @Test
    public void poiTypesMapToTheirIconsAndUnknownTypesToTheCity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.icon_poi_beach, PoiHelper.INSTANCE.getPoiIconRes("beach"));
        assertEquals("buoy", PoiHelper.INSTANCE.getPoiIconName("spot"));
        assertEquals(R.drawable.icon_poi_city, PoiHelper.INSTANCE.getPoiIconRes("Beach"));
        assertEquals("place", PoiHelper.INSTANCE.getPoiIconName("harbour"));
        assertNotNull(ContextCompat.getDrawable(context, PoiHelper.INSTANCE.getPoiIconRes("ski")));
    }
}
