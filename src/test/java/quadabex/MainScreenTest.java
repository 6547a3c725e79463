package quadabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainScreenTest
{
    MainScreen screen;
    Player player;

    @Before
    public void start()
    {
        screen = new MainScreen();
        screen.timer.stop();
        player = screen.player;
    }

    @After
    public void close()
    {
        screen.frame.dispose();
    }

    void key(int code, boolean pressed)
    {
        for (KeyListener listener : screen.getKeyListeners())
        {
            KeyEvent event = new KeyEvent(screen, 0, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
            if (pressed)
            {
                listener.keyPressed(event);
            }
            else
            {
                listener.keyReleased(event);
            }
        }
    }

    void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            screen.actionPerformed(null);
        }
    }

    @Test
    public void startOpensWindowWithLivePlayer()
    {
        assertTrue(screen.frame.isVisible());
        assertEquals("QuadaBex", screen.frame.getTitle());
        assertTrue(player.alive);
        assertEquals(10, player.hp);
    }

    @Test
    public void heldArrowMovesPlayerBySpeedAndStopsAtEdge()
    {
        int x = player.x;
        key(KeyEvent.VK_LEFT, true);
        tick(1);
        assertEquals(x - player.speed, player.x);
        tick(500);
        assertEquals(0, player.x);
        key(KeyEvent.VK_LEFT, false);
        key(KeyEvent.VK_DOWN, true);
        tick(100);
        assertEquals(MainScreen.GAMEHEIGHT - player.h, player.y);
    }

    @Test
    public void spaceFiresOnceUntilReloaded()
    {
        key(KeyEvent.VK_SPACE, true);
        tick(1);
        assertEquals(1, screen.playerLasers.size());
        PlayerLaser laser = screen.playerLasers.get(0);
        assertEquals(player.damage, laser.damage);
        tick(laser.reloadtime - 1);
        assertEquals(1, screen.playerLasers.size());
        tick(1);
        assertEquals(2, screen.playerLasers.size());
    }

    @Test
    public void noHpEndsTheGame()
    {
        player.hp = 0;
        tick(1);
        assertFalse(player.alive);
        key(KeyEvent.VK_RIGHT, true);
        int x = player.x;
        tick(1);
        assertEquals(x, player.x);
    }
}
