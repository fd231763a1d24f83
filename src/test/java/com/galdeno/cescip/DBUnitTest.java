/*
 * Checks DBUnit under Robolectric. In the first test, two added unit names come back through
 * getOfflineUnits with the latest one last, and deleteAllNames reports true only while rows exist.
 * The second test blocks the unit folder with a plain file and expects open to throw
 * SQLiteException.
 */
package com.galdeno.cescip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DBUnitTest {
    @Test
    public void unitsAreStoredListedAndDeleted() {
        DBUnit units = new DBUnit(RuntimeEnvironment.getApplication());
        units.open();
        units.addunit("U1");
        units.addunit("U2");
        Cursor offline = units.getOfflineUnits();
        assertEquals(2, offline.getCount());
        offline.moveToLast();
        assertEquals("U2", offline.getString(0));
        assertTrue(units.deleteAllNames());
        assertFalse(units.deleteAllNames());
    }

    @Test
    public void openFailsWhereTheUnitFolderCannotBeMade() throws Exception {
        File folder = new File(DBUnit.dir, "CESC_IP");
        File[] stored = folder.listFiles();
        // The folder is emptied first because File.delete cannot remove a directory that still
        // holds files.
        for (int i = 0; stored != null && i < stored.length; i++) {
            stored[i].delete();
        }
        folder.delete();
        // A plain file at the folder's path keeps the directory from being created.
        assertTrue(folder.createNewFile());
        try {
            new DBUnit(RuntimeEnvironment.getApplication()).open();
            fail("open went through without its folder");
        } catch (SQLiteException expected) {
        } finally {
            folder.delete();
        }
    }
}
