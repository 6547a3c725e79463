package quadabex;

import java.awt.Image;

/**
 * Boss enemy with 50 hit points that moves sideways by 2 on each move.
 */
class Ship extends Enemy
{
    /**
     * The Ship Constructor for Ship class
     * @param x xcoord
     * @param y ycoord
     * @param w width
     * @param h height
     * @param verticalspeed vertical speed
     * @param direction the direction if its moving horizontally
     * @param icon The image of the ship
     * @param gamewidth the width of the game screen
     * @param gameheight the height of the game screen
     * @param enemynum the type of enemy this is
     * @param dyingIcon the to image use in the death animation
     */
    Ship (int x, int y, int w, int h, int direction, int verticalspeed, Image icon, int gamewidth,int gameheight, int enemynum, Image dyingIcon)
    {
      super();

      /*Enemy Ship*/
      hp = 50;
      speed = 2;
      damage = 3;
      this.gamewidth = gamewidth;
      this.gameheight = gameheight;

      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
      this.verticalspeed = verticalspeed;
      this.direction = direction;

      this.icon = icon;
      this.dyingIcon = dyingIcon;

      alive = true;
       // A much longer death animation than the default of 20 set in Enemy.
       deathlength = 270;

      // Marks this enemy as a boss, while bossWeaponsReady still starts as false.
      this.boss = true;
    }

}
