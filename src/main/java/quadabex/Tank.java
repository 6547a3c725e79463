package quadabex;

import java.awt.Image;

/**
 * Enemy that shoots, and the only enemy here that sets laser stats, which otherwise stay 0 from
 * Enemy.
 */
class Tank extends Enemy
{
    /**
     * Tank Constructor
     * @param x xcoord
     * @param y ycoord
     * @param w width
     * @param h height
     * @param verticalspeed vertical speed
     * @param direction the direction if its moving horizontally
     * @param icon The image of the tank
     * @param gamewidth  the width of the game screen
     * @param gameheight the height of the game screen
     * @param enemynum the type of enemy this is
     * @param laserIcon the image of the laser the enemy shoots
     * @param dyingIcon the to image use in the death animation
     */
    Tank (int x, int y, int w, int h, int direction, int verticalspeed, Image icon, int gamewidth,int gameheight, int enemynum, Image laserIcon, Image dyingIcon)
    {
      super();

      /*Enemy stats*/
      hp = 10;
      speed = 1;
      damage = 3;


      // The laser moves by 3 on each step, faster than the tank's own speed of 1.
      laserspeed = 3;
      lasercooldown = 60;
      lasercooldownCounter = 0;
      laserdamage = 2;

      // Starts at 1, while every other enemy keeps the default of 0.
      laserReady = 1;

      this.gamewidth = gamewidth;
      this.gameheight = gameheight;

      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
      this.verticalspeed = verticalspeed;
      this.direction = direction;

      this.icon = icon;
      this.laserIcon = laserIcon;
      this.dyingIcon = dyingIcon;

      alive = true;
    }
}
