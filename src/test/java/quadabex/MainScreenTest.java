/*
 * Tests MainScreen by building a real window, stopping its timer and hiding the frame, then
 * driving ticks through actionPerformed and keys through the panel's registered listeners. Tests
 * put enemies, lasers or pickups straight into the screen's lists and fields, run a counted number
 * of ticks and check positions, hp, list sizes or the won flag. assertStopped checks that play has
 * frozen by holding the left arrow for a tick. The frame is disposed after each test.
 */
package quadabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainScreenTest
{
    MainScreen screen;
    Player player;
    /**
     * Whether the constructor showed the frame, read before setup hides it.
     */
    boolean shown;

    @Before
    public void start()
    {
        screen = new MainScreen();
        // Stopping the timer first keeps the Swing thread from ticking alongside the test.
        screen.timer.stop();
        shown = screen.frame.isVisible();
        // The test drives the ticks itself, and a hidden window is not painted meanwhile
        screen.frame.setVisible(false);
        player = screen.player;
    }

    @After
    public void close()
    {
        // Disposing frees the window, so frames do not pile up across tests.
        screen.frame.dispose();
    }

    void key(int code, boolean pressed)
    {
        // Goes through the listeners the screen registered, so keyPressed and keyReleased are
        // tested along with key.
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
            // A null event is passed, since actionPerformed does not read it.
            screen.actionPerformed(null);
        }
    }

    void assertStopped()
    {
        key(KeyEvent.VK_LEFT, true);
        int x = player.x;
        tick(1);
        assertEquals(x, player.x);
    }

    @Test
    public void startOpensWindowWithLivePlayer()
    {
        assertTrue(shown);
        assertEquals("QuadaBex", screen.frame.getTitle());
        assertTrue(player.alive);
        // 10 is the starting hp that the hp checks below count from.
        assertEquals(10, player.hp);
    }

    @Test
    public void heldArrowMovesPlayerBySpeedAndStopsAtEdge()
    {
        int x = player.x;
        key(KeyEvent.VK_LEFT, true);
        tick(1);
        assertEquals(x - player.speed, player.x);
        // 500 ticks are enough to reach the left edge from x 230 at any speed of 1 or more.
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
        // For reloadtime - 1 more ticks the reload holds; the next tick fires, when reload reaches
        // 0 in update.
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
        assertStopped();
    }

    @Test
    public void wavesBringEnemiesAndBottomEdgeRemovesThem()
    {
        // The first enemy arrives on tick WAVETICKS itself.
        tick(MainScreen.WAVETICKS);
        assertEquals(1, screen.enemies.size());
        Enemy enemy = screen.enemies.get(0);
        assertTrue(enemy.y < 0);
        enemy.y = MainScreen.GAMEHEIGHT;
        tick(1);
        assertFalse(screen.enemies.contains(enemy));
    }

    @Test
    public void laserKillsBrainWhichDiesOverItsDeathlength()
    {
        Enemy brain = screen.newEnemy(0);
        assertTrue(brain instanceof Brain);
        brain.y = 200;
        screen.enemies.add(brain);
        // The player is centred under the brain so the held fire button sends lasers into it; up
        // to 100 ticks are allowed for a laser to reach y 200.
        player.x = brain.x + brain.w / 2 - player.w / 2;
        key(KeyEvent.VK_SPACE, true);
        for (int i = 0; i < 100 && !brain.dying; i++)
        {
            tick(1);
        }
        key(KeyEvent.VK_SPACE, false);
        assertTrue(brain.dying);
        int y = brain.y;
        // For deathlength - 1 ticks the dying brain stays in place and in the list.
        tick(brain.deathlength - 1);
        assertEquals(y, brain.y);
        BufferedImage shot = new BufferedImage(MainScreen.GAMEWIDTH, MainScreen.GAMEHEIGHT, BufferedImage.TYPE_INT_RGB);
        screen.paint(shot.getGraphics());
        // The centre pixel of the dying sprite is compared with a fixed RGB value, with the mask
        // dropping the alpha byte.
        assertEquals(0x7E7E7E, shot.getRGB(brain.x + brain.w / 2, brain.y + brain.h / 2) & 0xFFFFFF);
        tick(1);
        assertFalse(screen.enemies.contains(brain));
        // A Brain leaves no pickup.
        assertTrue(screen.effects.isEmpty());
    }

    @Test
    public void tankFiresAfterItsCooldown()
    {
        Enemy tank = screen.newEnemy(2);
        tank.y = 100;
        screen.enemies.add(tank);
        // From a counter of 0, the tank fires on its lasercooldown-th tick.
        tick(tank.lasercooldown - 1);
        assertTrue(screen.enemyLasers.isEmpty());
        tick(1);
        assertEquals(1, screen.enemyLasers.size());
        EnemyLaser laser = screen.enemyLasers.get(0);
        assertEquals(tank.laserdamage, laser.damage);
        // The laser has already moved once in that tick, so it sits laserspeed below the tank's
        // bottom edge.
        assertEquals(tank.y + tank.h + tank.laserspeed, laser.y);
    }

    @Test
    public void hitHurtsPlayerOnceUntilInvulnerabilityEnds()
    {
        Enemy brain = screen.newEnemy(0);
        brain.x = player.x;
        brain.y = player.y;
        brain.verticalspeed = -1;
        screen.enemies.add(brain);
        tick(1);
        assertEquals(10 - brain.damage, player.hp);
        // This laser meets the player during invulnerability, so it is spent without doing damage.
        screen.enemyLasers.add(new EnemyLaser(player.x, player.y, 4, 12, null, 2, 3, 60));
        tick(1);
        assertEquals(10 - brain.damage, player.hp);
        assertTrue(screen.enemyLasers.isEmpty());
        // After INVULNERABLETICKS more ticks, the brain still over the player lands a second hit.
        tick(MainScreen.INVULNERABLETICKS);
        assertEquals(10 - 2 * brain.damage, player.hp);
    }

    @Test
    public void killedTankLeavesPickupsThatWork()
    {
        Enemy tank = screen.newEnemy(2);
        tank.hp = 1;
        tank.y = 100;
        screen.enemies.add(tank);
        // The laser starts inside the tank, and with hp 1 the tank dies on the first tick.
        screen.playerLasers.add(new PlayerLaser(tank.x, tank.y + 10, 4, 12, null, 1, 6, 20));
        tick(1);
        assertTrue(tank.dying);
        assertEquals(1, screen.effects.size());
        StepOnEffect effect = screen.effects.get(0);
        assertTrue(effect.effect.equals("healthup") || effect.effect.equals("powerup"));

        // Forcing healthup makes the result independent of the random drop, and 10 + 3 = 13.
        effect.effect = "healthup";
        effect.x = player.x;
        effect.y = player.y;
        tick(1);
        assertEquals(13, player.hp);
        assertTrue(screen.effects.isEmpty());

        screen.effects.add(new StepOnEffect(player.x, player.y, 20, 20, null, "powerup"));
        tick(1);
        // The powerup raises damage from 5 to 7, and the next laser carries 7.
        assertEquals(7, player.damage);
        key(KeyEvent.VK_SPACE, true);
        tick(1);
        assertEquals(7, screen.playerLasers.get(0).damage);
    }

    @Test
    public void bossComesAfterTheWavesAndFiresOnlyOnceItHovers()
    {
        player.hp = 1000;
        // The first 30 waves bring only regular enemies; the next wave brings the boss.
        tick(MainScreen.WAVETICKS * MainScreen.BOSSAFTER);
        assertFalse(screen.enemies.stream().anyMatch(enemy -> enemy.boss));
        tick(MainScreen.WAVETICKS);
        // Removing the other enemies and their lasers leaves only the boss to watch.
        screen.enemies.removeIf(enemy -> !enemy.boss);
        screen.enemyLasers.clear();
        Enemy boss = screen.enemies.get(0);
        assertTrue(boss instanceof Ship);
        // Until the boss is armed, no enemy laser may appear.
        for (int i = 0; i < 200 && !boss.bossWeaponsReady; i++)
        {
            tick(1);
            assertTrue(screen.enemyLasers.isEmpty());
        }
        int y = boss.y;
        // Once armed, the boss holds its height and fires after exactly lasercooldown ticks.
        tick(boss.lasercooldown);
        assertEquals(y, boss.y);
        assertEquals(1, screen.enemyLasers.size());
        tick(MainScreen.WAVETICKS);
        // No further waves arrive after the boss.
        assertEquals(1, screen.enemies.size());
    }

    @Test
    public void bossDeathWinsTheGame()
    {
        player.hp = 1000;
        Enemy boss = screen.newEnemy(3);
        boss.hp = 1;
        boss.y = 100;
        screen.enemies.add(boss);
        screen.playerLasers.add(new PlayerLaser(boss.x + 10, boss.y + 10, 4, 12, null, 1, 6, 20));
        tick(1);
        assertTrue(boss.dying);
        // won waits for the whole deathlength, not just for hp reaching 0.
        tick(boss.deathlength - 1);
        assertFalse(screen.won);
        tick(1);
        assertTrue(screen.won);
        assertStopped();
    }
}
