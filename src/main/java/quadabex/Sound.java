/*
 * Wraps one audio clip loaded from a file found next to this class, with shared instances built
 * once when the class loads; play starts each playback on its own thread.
 */
package quadabex;

import java.applet.Applet;
import java.applet.AudioClip;

public class Sound
{

    private AudioClip song;

    public static final Sound pLaser = new Sound("laser.wav");
    public static final Sound explosion = new Sound("explosion3.wav");
    public static final Sound healthup = new Sound("healthup.wav");
    public static final Sound powerup = new Sound("powerup.wav");
    public static final Sound hit = new Sound("hit.wav");
    public static final Sound enemyfire = new Sound("enemyfire.wav");
    public static final Sound plaserhit = new Sound("plaserhit.wav");
    public static final Sound enemydeath = new Sound("enemydeath2.wav");

    /**
     * Sound constructor
     * @param filename The name of the soundfile, resolved relative to this class
     */
    public Sound(final String filename)
    {
        try
        {
           // Any exception during loading is ignored, which leaves song null.
           this.song = Applet.newAudioClip(Sound.class.getResource(filename));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Plays the sound
     */
    public void play()
    {
        /*
         * Anonymous class
         */
        try
        {
            // Each call starts a separate thread, so play returns at once; an exception thrown
            // inside run is not caught by the surrounding try.
            new Thread()
            {
                @Override
                public void run()
                {
                    song.play();
                }
            }.start();
        }
        catch (Exception e)
        {
        }
    }
}
