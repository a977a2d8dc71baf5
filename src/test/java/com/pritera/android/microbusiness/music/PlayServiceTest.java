/*
 * Creates a PlayService under Robolectric and records every start, resume and stop callback as a
 * string. It checks the order of these events while stepping round a three-course queue, pausing
 * and resuming, and asking for courses whose resourceUrl is null. Play calls are followed by
 * waitFor or settle, because the player works in the background and reports through the main
 * looper.
 */
package com.pritera.android.microbusiness.music;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The voice course player service: its queue, play and pause, and a course it cannot play.
 */
@RunWith(BackendTestRunner.class)
public class PlayServiceTest {

    private PlayService service;
    /**
     * JUnit makes a new instance for each test, so the events and the courses (one test nulls a
     * resourceUrl) start fresh every time.
     */
    private final List<String> events = new ArrayList<>();
    private final List<CourseDetail> courses = Arrays.asList(course(1), course(2), course(3));

    private static CourseDetail course(long id) {
        CourseDetail course = new CourseDetail();
        course.id = id;
        course.title = "第" + id + "课";
        course.smallImageUrl = "http://127.0.0.1:1/c" + id + ".png";
        course.resourceUrl = "http://127.0.0.1:1/a" + id + ".mp3";
        return course;
    }

    @Before
    public void start() {
        // The service is only created, not bound or started with an intent.
        service = Robolectric.buildService(PlayService.class).create().get();
        // the player is made on a worker thread when the service starts
        Screens.settle(500);
        // Each callback adds "started", "resumed" or "stopped" plus the course id, so the tests
        // compare one ordered list.
        service.addPlaybackListener(new PlayService.PlaybackListener() {
            @Override
            public void onPlayStarted(CourseDetail course) {
                events.add("started " + course.id);
            }

            @Override
            public void onPlayResumed(CourseDetail course) {
                events.add("resumed " + course.id);
            }

            @Override
            public void onPlayStopped(CourseDetail course) {
                events.add("stopped " + course.id);
            }
        });
    }

    @Test
    public void nextAndPreviousGoRoundTheQueue() {
        // Starts the queue at its third course, id 3.
        service.playCourse(courses, courses.get(2), 1);
        // From the last course, next wraps round to id 1.
        service.playNext();
        assertEquals(1, service.getCurrentCourse().id);
        // From id 1, previous wraps to id 3, and the second previous goes to id 2. Every step
        // reports a start, giving 3, 1, 3, 2.
        service.playPrevious();
        service.playPrevious();
        assertEquals(2, service.getCurrentCourse().id);
        assertEquals(Arrays.asList("started 3", "started 1", "started 3", "started 2"), events);
    }

    @Test
    public void pausingAndResumingKeepTheCourse() {
        service.playCourse(courses, courses.get(0), 1);
        // Waits until the track is playing, so the toggle pauses it rather than acting on a player
        // that has not started.
        waitFor(service::isPlaying);
        // Pausing clears the course's own isPlaying flag and reports "stopped".
        service.togglePlayPause();
        assertTrue(service.isPaused());
        assertFalse(courses.get(0).isPlaying);
        // The second toggle reports "resumed" for the same course, not a new start.
        service.togglePlayPause();
        assertTrue(service.isPlaying());
        assertEquals(Arrays.asList("started 1", "stopped 1", "resumed 1"), events);
    }

    @Test
    public void aCourseWithoutItsFileIsNotPlayed() {
        // With no resourceUrl the course is not started: only "stopped 2" is reported, a toast is
        // shown and the player is idle.
        courses.get(1).resourceUrl = null;
        service.playCourse(courses, courses.get(1), 1);
        Screens.settle(200);
        assertEquals("课件努力加载中", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlaying());
        assertEquals(Arrays.asList("stopped 2"), events);
    }

    @Test
    public void goingOnToACourseWithoutItsFileStopsThePlayingOne() {
        // guards PlayService: the previous track kept playing when the next course had no file
        courses.get(1).resourceUrl = null;
        // Course 1 must really be playing before next moves on to course 2, which has no file.
        service.playCourse(courses, courses.get(0), 1);
        waitFor(service::isPlaying);
        service.playNext();
        Screens.settle(200);
        assertFalse(service.isPlaying());
        // Going on reports no start for course 2, only its stop, and the player ends up idle.
        assertEquals(Arrays.asList("started 1", "stopped 2"), events);
    }
}
