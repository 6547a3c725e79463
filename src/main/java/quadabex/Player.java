package quadabex;

import java.awt.Image;

/**
 * Class Player makes a representation of the player with all the qualities
 * 
 */
class Player
{
    /**
     * A new player always has 10 hit points; the constructor does not change this.
     */
    int hp = 10;
    Image icon;
    int damage;
    int speed;
    int x;
    int y;
    int w;
    int h;

    int gamewidth;
    int gameheight;

    boolean invulnerable;

    boolean alive;


    /**
     * The Player's constructor
     * @param x x coord
     * @param y y coord
     * @param w width
     * @param h height
     * @param icon the image of the player
     * @param gamewidth the width of the game
     * @param gameheight the height of the entire game
     */
    Player(int x, int y, int w, int h, Image icon, int gamewidth, int gameheight)
    {
		/*Player Ship*/
		damage = 5;
		speed = 2;
		this.gamewidth = gamewidth;
		this.gameheight = gameheight;

		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;

		this.icon = icon;

		alive = true;
		// A new player always starts alive and can be hit, since invulnerable begins as false.
		invulnerable = false;
    }
}
