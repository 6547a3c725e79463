/*
 * Runs a shooter in a Swing panel: a 15 ms Swing timer calls actionPerformed, which advances the
 * game through update while the player lives and the boss has not died, and then repaints. Key
 * events only set five held-key flags, which update reads each tick, so movement and firing stay
 * in step with the timer. The player's lasers, enemies, enemy lasers and pickups sit in four
 * lists. Each tick, update moves them, checks their hits and prunes them, and paintComponent draws
 * them with the HP text on top. Enemies arrive one per WAVETICKS ticks, a boss ship follows
 * BOSSAFTER regular ones, and once the boss finishes dying, won is set and play freezes.
 */
package quadabex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Random;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The game window: creates the player, runs the game loop and draws everything
 */
class MainScreen extends JPanel implements ActionListener, KeyListener
{
    static final int GAMEWIDTH = 500;
    static final int GAMEHEIGHT = 500;
    /**
     * Ticks between enemy arrivals; at 15 ms per tick, 60 ticks is about 0.9 seconds.
     */
    static final int WAVETICKS = 60;
    /**
     * Ticks of immunity after a hit, counted down in update.
     */
    static final int INVULNERABLETICKS = 60;
    /**
     * Regular enemies sent before the boss, which makes the boss the 31st arrival.
     */
    static final int BOSSAFTER = 30;
    /**
     * The y the boss must reach before it stops descending and arms its laser.
     */
    static final int BOSSHEIGHT = 40;

    /**
     * Loaded once when the screen is built, so all objects of a kind share one Image.
     */
    final Image playerIcon = image("player.png");
    final Image playerLaserIcon = image("playerlaser.png");
    final Image brainIcon = image("brain.png");
    final Image runnerIcon = image("runner.png");
    final Image tankIcon = image("tank.png");
    final Image shipIcon = image("ship.png");
    final Image enemyLaserIcon = image("enemylaser.png");
    final Image dyingIcon = image("dying.png");
    final Image healthupIcon = image("healthup.png");
    final Image powerupIcon = image("powerup.png");

    JFrame frame = new JFrame("QuadaBex");
    /**
     * Fires on the Swing event thread, where key events also arrive, so the flags and lists are
     * only touched from that thread.
     */
    Timer timer = new Timer(15, this);

    /**
     * 40x40 at x 230 is centred, since 230 + 20 = 250; its bottom sits at 480 of the 500-high
     * field.
     */
    Player player = new Player(230, 440, 40, 40, playerIcon, GAMEWIDTH, GAMEHEIGHT);
    ArrayList<PlayerLaser> playerLasers = new ArrayList<PlayerLaser>();
    ArrayList<Enemy> enemies = new ArrayList<Enemy>();
    ArrayList<EnemyLaser> enemyLasers = new ArrayList<EnemyLaser>();
    ArrayList<StepOnEffect> effects = new ArrayList<StepOnEffect>();
    Random random = new Random();

    /**
     * Held-key flags written by key and read by update once per tick, so a held key acts every
     * tick rather than at the keyboard's repeat rate.
     */
    boolean left, right, up, down, fire;
    /**
     * Falls by one each tick; a shot is allowed at zero or below, and each shot resets it to that
     * laser's reloadtime.
     */
    int reload = 0;
    int tick = 0;
    /**
     * Enemies sent so far; it reaches BOSSAFTER + 1 once the boss is sent, which ends the waves.
     */
    int sent = 0;
    boolean won = false;
    int invulnerableCounter = 0;

    /**
     * Opens the window and starts the game loop
     */
    MainScreen()
    {
        setPreferredSize(new Dimension(GAMEWIDTH, GAMEHEIGHT));
        setBackground(Color.BLACK);
        // The panel must be focusable and ask for focus after the frame is shown, or its key
        // listener receives nothing.
        setFocusable(true);
        addKeyListener(this);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(this);
        // pack sizes the frame to fit the 500x500 preferred size of the panel.
        frame.pack();
        frame.setVisible(true);
        requestFocusInWindow();

        // Started last, so the first tick finds the window fully built.
        timer.start();
    }

    /**
     * Loads an image from a file beside this class, as Sound loads its files
     * @param filename The name of the image file
     */
    static Image image(String filename)
    {
        // Resolves the name in this class's package on the classpath; ImageIcon finishes loading
        // the image before returning.
        return new ImageIcon(MainScreen.class.getResource(filename)).getImage();
    }

    /**
     * Creates an enemy just above the top edge at a random x
     * @param enemynum the type of enemy: 0 Brain, 1 Runner, 2 Tank, 3 the boss Ship at the top middle
     */
    Enemy newEnemy(int enemynum)
    {
        // direction is 0 or 1 and verticalspeed is 1 or 2, but the boss ignores verticalspeed and
        // always gets 1.
        int direction = random.nextInt(2);
        int verticalspeed = 1 + random.nextInt(2);
        switch (enemynum)
        {
            // x runs from 0 to GAMEWIDTH - size - 1 so the enemy fits across the field, and y is
            // minus its height so it starts just out of view.
            case 0: return new Brain(random.nextInt(GAMEWIDTH - 30), -30, 30, 30, direction, verticalspeed, brainIcon, GAMEWIDTH, GAMEHEIGHT, enemynum, dyingIcon);
            case 1: return new Runner(random.nextInt(GAMEWIDTH - 30), -30, 30, 30, direction, verticalspeed, runnerIcon, GAMEWIDTH, GAMEHEIGHT, enemynum, dyingIcon);
            case 2: return new Tank(random.nextInt(GAMEWIDTH - 40), -40, 40, 40, direction, verticalspeed, tankIcon, GAMEWIDTH, GAMEHEIGHT, enemynum, enemyLaserIcon, dyingIcon);
            // Any number other than 0, 1 or 2 gives the boss: 100x60, centred at x 200 because 250
            // - 50 = 200.
            default: return new Ship(GAMEWIDTH / 2 - 50, -60, 100, 60, direction, 1, shipIcon, GAMEWIDTH, GAMEHEIGHT, enemynum, dyingIcon);
        }
    }

    /**
     * Takes damage off the player unless it is still invulnerable from the last hit
     * @param damage The damage of the hit
     */
    void hurt(int damage)
    {
        // A hit while invulnerable is dropped, not queued, so lasting contact costs hp only once
        // per INVULNERABLETICKS.
        if (!player.invulnerable)
        {
            player.hp -= damage;
            player.invulnerable = true;
            invulnerableCounter = INVULNERABLETICKS;
            Sound.hit.play();
        }
    }

    /**
     * One tick of the game loop
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Once the player dies or the boss is gone, the world stops changing, but repainting goes
        // on so the end text shows.
        if (player.alive && !won)
        {
            update();
        }
        repaint();
    }

    /**
     * Moves everything, fires, settles the hits, and ends the game when the player has no hp left
     */
    void update()
    {
        // Each arrow is clamped to the field; for example, at x 2 with a speed of 5, moving left
        // gives max(0, -3) = 0.
        if (left)
        {
            player.x = Math.max(0, player.x - player.speed);
        }
        if (right)
        {
            player.x = Math.min(GAMEWIDTH - player.w, player.x + player.speed);
        }
        if (up)
        {
            player.y = Math.max(0, player.y - player.speed);
        }
        if (down)
        {
            player.y = Math.min(GAMEHEIGHT - player.h, player.y + player.speed);
        }
        // Built after movement, so this tick's collisions use the new position.
        Rectangle playerBox = new Rectangle(player.x, player.y, player.w, player.h);
        // A hit in tick t leaves the player immune through tick t + 59; the counter reaches 0 in
        // tick t + 60 before any collision is checked, so a hit can land in that same tick.
        if (player.invulnerable && --invulnerableCounter <= 0)
        {
            player.invulnerable = false;
        }

        // reload keeps falling while fire is not held, so the first press after a pause shoots at
        // once.
        reload--;
        if (fire && reload <= 0)
        {
            PlayerLaser laser = new PlayerLaser(player.x + player.w / 2 - 2, player.y - 12, 4, 12, playerLaserIcon, player.damage, 6, 20);
            playerLasers.add(laser);
            // With reloadtime R, the next shot comes exactly R ticks later, when the R-th
            // decrement brings reload to 0.
            reload = laser.reloadtime;
            Sound.pLaser.play();
        }

        // Lasers move before the enemy loop, so their hits use the new position.
        for (PlayerLaser laser : playerLasers)
        {
            laser.move();
        }

        // tick is incremented first, so the first enemy comes on tick 60, not tick 0. While sent
        // is below 30 the enemy type is random; when sent is exactly 30 the boss is sent, sent
        // becomes 31, and the condition stays false from then on.
        if (++tick % WAVETICKS == 0 && sent <= BOSSAFTER)
        {
            enemies.add(newEnemy(sent++ < BOSSAFTER ? random.nextInt(3) : 3));
        }
        for (Enemy enemy : enemies)
        {
            // A dying enemy stays frozen for deathlength ticks and is then marked dead; the
            // continue means it neither moves, fires, hurts the player nor stops lasers meanwhile.
            if (enemy.dying)
            {
                if (++enemy.deathcounter >= enemy.deathlength)
                {
                    enemy.alive = false;
                    // won is set when the boss finishes dying, not when its hp first reaches 0.
                    won |= enemy.boss;
                }
                continue;
            }
            enemy.move();
            // The boss descends until y reaches BOSSHEIGHT. Then, only once because of
            // bossWeaponsReady, it gets verticalspeed -1 and a laser that fires every 40 ticks for
            // 3 damage.
            if (enemy.boss && !enemy.bossWeaponsReady && enemy.y >= BOSSHEIGHT)
            {
                enemy.verticalspeed = -1;
                enemy.bossWeaponsReady = true;
                enemy.laserReady = 1;
                enemy.laserspeed = 4;
                enemy.lasercooldown = 40;
                enemy.laserdamage = 3;
                enemy.laserIcon = enemyLaserIcon;
            }
            // laserReady == 1 marks an armed enemy; the counter is incremented before the test, so
            // from a counter of 0 a cooldown of 40 fires on the 40th armed tick.
            if (enemy.laserReady == 1 && ++enemy.lasercooldownCounter >= enemy.lasercooldown)
            {
                // The shot starts centred under the enemy's bottom edge, and the enemy-laser loop
                // later in this tick moves it once.
                enemyLasers.add(new EnemyLaser(enemy.x + enemy.w / 2 - 2, enemy.y + enemy.h, 4, 12, enemy.laserIcon, enemy.laserdamage, enemy.laserspeed, enemy.lasercooldown));
                enemy.lasercooldownCounter = 0;
                Sound.enemyfire.play();
            }
            Rectangle box = new Rectangle(enemy.x, enemy.y, enemy.w, enemy.h);
            if (box.intersects(playerBox))
            {
                // Contact hurts on every tick of overlap, and hurt limits it to one hit per
                // invulnerable spell.
                hurt(enemy.damage);
            }
            for (PlayerLaser laser : playerLasers)
            {
                // laser.alive stops one laser from hitting two enemies in the same tick, and the
                // dying check stops further hits on an enemy that was killed earlier in this loop.
                if (laser.alive && !enemy.dying && box.intersects(laser.x, laser.y, laser.w, laser.h))
                {
                    laser.alive = false;
                    enemy.hp -= laser.damage;
                    Sound.plaserhit.play();
                    if (enemy.hp <= 0)
                    {
                        enemy.dying = true;
                        (enemy.boss ? Sound.explosion : Sound.enemydeath).play();
                        // Only a Tank drops a pickup, with even odds of health or power; the
                        // pickup is 20 wide and centred on the tank.
                        if (enemy instanceof Tank)
                        {
                            boolean health = random.nextBoolean();
                            effects.add(new StepOnEffect(enemy.x + enemy.w / 2 - 10, enemy.y, 20, 20, health ? healthupIcon : powerupIcon, health ? "healthup" : "powerup"));
                        }
                    }
                }
            }
        }
        // Lists are pruned after their loops, because removing inside a for-each would throw
        // ConcurrentModificationException.
        enemies.removeIf(enemy -> !enemy.alive);
        // Player lasers also go once they are fully above the top, when y + h < 0.
        playerLasers.removeIf(laser -> !laser.alive || laser.y + laser.h < 0);

        for (EnemyLaser laser : enemyLasers)
        {
            laser.move();
            if (playerBox.intersects(laser.x, laser.y, laser.w, laser.h))
            {
                // An enemy laser on the player is spent even during invulnerability; hurt alone
                // decides whether damage applies.
                laser.alive = false;
                hurt(laser.damage);
            }
        }
        enemyLasers.removeIf(laser -> !laser.alive || laser.y >= GAMEHEIGHT);

        for (StepOnEffect effect : effects)
        {
            effect.move();
            if (effect.alive && playerBox.intersects(effect.x, effect.y, effect.w, effect.h))
            {
                effect.alive = false;
                // healthup adds 3 hp with no upper limit, and powerup adds 2 to player.damage,
                // which each new laser copies when it is created.
                if (effect.effect.equals("healthup"))
                {
                    player.hp += 3;
                    Sound.healthup.play();
                }
                else if (effect.effect.equals("powerup"))
                {
                    player.damage += 2;
                    Sound.powerup.play();
                }
            }
        }
        effects.removeIf(effect -> !effect.alive);

        // Checked last, so every hit in this tick counts; from the next tick actionPerformed skips
        // update.
        if (player.hp <= 0)
        {
            player.alive = false;
            Sound.explosion.play();
        }
    }

    /**
     * Draws each object with its icon, the player's hp, and the end of the game
     */
    @Override
    protected void paintComponent(Graphics g)
    {
        // super.paintComponent fills the black background first; later draws cover earlier ones,
        // so pickups are drawn over enemies.
        super.paintComponent(g);
        if (player.alive)
        {
            g.drawImage(player.icon, player.x, player.y, player.w, player.h, null);
        }
        for (PlayerLaser laser : playerLasers)
        {
            g.drawImage(laser.icon, laser.x, laser.y, laser.w, laser.h, null);
        }
        for (Enemy enemy : enemies)
        {
            // A dying enemy keeps its box but shows the shared dying icon.
            g.drawImage(enemy.dying ? enemy.dyingIcon : enemy.icon, enemy.x, enemy.y, enemy.w, enemy.h, null);
        }
        for (EnemyLaser laser : enemyLasers)
        {
            g.drawImage(laser.icon, laser.x, laser.y, laser.w, laser.h, null);
        }
        for (StepOnEffect effect : effects)
        {
            g.drawImage(effect.icon, effect.x, effect.y, effect.w, effect.h, null);
        }

        // The HP and end texts are drawn last so they sit over the sprites; their positions suit
        // the fixed 500x500 field.
        g.setColor(Color.WHITE);
        g.drawString("HP: " + player.hp, 10, 20);
        if (!player.alive)
        {
            g.drawString("Game Over", 220, 250);
        }
        if (won)
        {
            g.drawString("You Win", 225, 250);
        }
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        // Press and release feed the same switch with true and false, so each flag tracks whether
        // its key is held.
        key(e.getKeyCode(), true);
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        key(e.getKeyCode(), false);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    /**
     * Holds the state of the keys the game uses
     * @param code The key's code
     * @param pressed Whether the key is down
     */
    void key(int code, boolean pressed)
    {
        // Other keys are ignored. With left and right both held, the moves cancel away from the
        // edges, while near an edge the clamping leaves a net change.
        switch (code)
        {
            case KeyEvent.VK_LEFT: left = pressed; break;
            case KeyEvent.VK_RIGHT: right = pressed; break;
            case KeyEvent.VK_UP: up = pressed; break;
            case KeyEvent.VK_DOWN: down = pressed; break;
            case KeyEvent.VK_SPACE: fire = pressed; break;
            default: break;
        }
    }
}
