/*
 * Holds an item's box, image and effect text; move drops it by verticalspeed on each call while
 * alive.
 */
package quadabex;

import java.awt.Image;

class StepOnEffect
{
    Image icon;
    int x;
    int y;
    int w;
    int h;

    int ymovecounter = 0;
    int verticalspeed = 2;

    boolean alive;

    String effect;


    StepOnEffect (int x, int y, int w, int h, Image icon, String effect)
    {
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;

	this.icon = icon;
	this.effect = ""+effect;

        alive = true;
    }

    void move()
    {
        if (alive)
        {
            // The check comes before the step, so the final move still adds verticalspeed.
            if (y > 600)
            {
                alive = false;
            }

            y += verticalspeed;
        }
    }
}
