package quadabex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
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

    final Image playerIcon = image("player.png");
    final Image playerLaserIcon = image("playerlaser.png");

    JFrame frame = new JFrame("QuadaBex");
    Timer timer = new Timer(15, this);

    Player player = new Player(230, 440, 40, 40, playerIcon, GAMEWIDTH, GAMEHEIGHT);
    ArrayList<PlayerLaser> playerLasers = new ArrayList<PlayerLaser>();

    boolean left, right, up, down, fire;
    int reload = 0;

    /**
     * Opens the window and starts the game loop
     */
    MainScreen()
    {
        setPreferredSize(new Dimension(GAMEWIDTH, GAMEHEIGHT));
        setBackground(Color.BLACK);
        setFocusable(true);
        addKeyListener(this);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(this);
        frame.pack();
        frame.setVisible(true);
        requestFocusInWindow();

        timer.start();
    }

    /**
     * Loads an image from a file beside this class, as Sound loads its files
     * @param filename The name of the image file
     */
    static Image image(String filename)
    {
        return new ImageIcon(MainScreen.class.getResource(filename)).getImage();
    }

    /**
     * One tick of the game loop
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (player.alive)
        {
            update();
        }
        repaint();
    }

    /**
     * Moves everything, fires, and ends the game when the player has no hp left
     */
    void update()
    {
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

        reload--;
        if (fire && reload <= 0)
        {
            PlayerLaser laser = new PlayerLaser(player.x + player.w / 2 - 2, player.y - 12, 4, 12, playerLaserIcon, player.damage, 6, 20);
            playerLasers.add(laser);
            reload = laser.reloadtime;
            Sound.pLaser.play();
        }

        for (PlayerLaser laser : playerLasers)
        {
            laser.move();
        }
        playerLasers.removeIf(laser -> !laser.alive || laser.y + laser.h < 0);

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
        super.paintComponent(g);
        if (player.alive)
        {
            g.drawImage(player.icon, player.x, player.y, player.w, player.h, null);
        }
        for (PlayerLaser laser : playerLasers)
        {
            g.drawImage(laser.icon, laser.x, laser.y, laser.w, laser.h, null);
        }

        g.setColor(Color.WHITE);
        g.drawString("HP: " + player.hp, 10, 20);
        if (!player.alive)
        {
            g.drawString("Game Over", 220, 250);
        }
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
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
