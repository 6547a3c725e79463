/*
 * Holds a player shot's box, image and stats; move shifts it upward by speed on each call.
 */
package quadabex;

import java.awt.Image;

class PlayerLaser
{
    Image icon;
    int damage;
    int speed;
    int reloadtime;
    int x;
    int y;
    int w;
    int h;

    boolean alive;

    PlayerLaser (int x, int y, int w, int h, Image icon, int damage, int speed, int reloadtime)
    {
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;

	this.icon = icon;
	this.damage = damage;
	this.speed = speed;
	this.reloadtime = reloadtime;

	
	alive = true;
    }

    void move()
    {
		// Movement stops once y is at or above -100 away; alive is left true here.
		if (y > -100)
		{
			y-=speed;
		}
    }
}
