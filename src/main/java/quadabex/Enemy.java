package quadabex;

import java.awt.Image;

/**
 * Base class for all enemies: subclasses set the stats, while the dying state, the counters and
 * the default death length of 20 start here.
 */
class Enemy
{
    int hp;
    Image icon;
    int damage;
    int speed;
    int x;
    int y;
    int w;
    int h;

    int ymovecounter = 0;
    int verticalspeed;

    int gamewidth;
    int gameheight;
    int direction;

    boolean alive;

    boolean dying = false;
    int deathcounter = 0;
    int deathlength = 20;

    Image dyingIcon;

    int laserspeed;
    int laserReady = 0;
    int lasercooldown;
    int lasercooldownCounter;
    int laserdamage;
    Image laserIcon;

    boolean boss = false;
    boolean bossWeaponsReady = false;


    /**
     * Moves the enemy vertically and bounces it between the screen edges
     */
    void move()
    {
        //A vertical speed of -1 leaves the enemy at the same height
        if (verticalspeed == -1)
        {
            // This cancels the step added below
            y++;
        }
        y += verticalspeed;


        // Only passing the bottom edge retires an enemy; rising past the top never does.
        if (y > gameheight)
        {
            alive = false;
        }

        //If the enemy has to move horizontally
        if (direction == 0)
        {
            if (x-speed < 0)
            {
                direction = 1;
                // Bounces off the left edge, and x ends equal to speed
                x += speed - (x - 0);
            }
            else
            {
                x -= speed;
            }
        }
        else
        {
            if ((x+speed+w > gamewidth))
            {
                direction = 0;
                // Bounces off the right edge, and x ends at gamewidth - w - speed
                x -= speed - (gamewidth - x - w);
            }
            else
            {
                x += speed;
            }
        }
    }

}
