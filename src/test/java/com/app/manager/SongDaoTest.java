/*
 * Robolectric test of SongDao: a song stored under "MusicData" is found again by searching with
 * only the first character of its name, and exactly one match comes back, identified by its path.
 */
package com.app.manager;

import static org.junit.Assert.assertEquals;

import com.om.xzy.manager.bean.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The music database lives in the voicedata folder, which its path getter creates. */
@RunWith(RobolectricTestRunner.class)
public class SongDaoTest {

    @Test
    public void insertedSongIsFoundByPartOfItsName() {
        // getInstance gets the Robolectric Application as its context, so the database lives in
        // that test app's storage.
        SongDao dao = SongDao.getInstance(RuntimeEnvironment.getApplication());
        Song song = new Song();
        song.name = "晴天";
        song.path = "/music/qingtian.mp3";
        dao.insertSong(song, "MusicData");

        List<Song> found = dao.searchSongs("MusicData", "晴");
        assertEquals(1, found.size());
        assertEquals("/music/qingtian.mp3", found.get(0).path);
    }
}
