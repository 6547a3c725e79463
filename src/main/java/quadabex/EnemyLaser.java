package quadabex;

import java.awt.Image;

class EnemyLaser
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

    EnemyLaser (int x, int y, int w, int h, Image icon, int damage, int speed, int reloadtime)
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
		// The laser stops once y reaches the bottom of the game, and alive stays true here.
		if (y < MainScreen.GAMEHEIGHT)
		{
			y+=speed;
		}
    }
}
