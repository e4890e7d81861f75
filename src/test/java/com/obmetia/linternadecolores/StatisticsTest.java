/*
 * Opens one page and checks that exactly one line under StatisticsHelper.TAG appears and that it
 * names the page class, so a second trackScreen during opening fails the test.
 */
package com.obmetia.linternadecolores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The screen view that each page records when it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest
{
    @Test
    public void openingAPageLogsOneScreenViewNamingIt()
    {
        Pages.open(Custompage180606.class, null);
        List<ShadowLog.LogItem> views = ShadowLog.getLogsForTag(StatisticsHelper.TAG);
        assertEquals(1, views.size());
        assertTrue(views.get(0).msg.contains("Custompage180606"));
    }
}
