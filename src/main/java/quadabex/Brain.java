package quadabex;

import java.awt.Image;

/**
 * Enemy with one hit point and no horizontal speed, so move() mostly changes only its height.
 */
class Brain extends Enemy
{
    /**
     * Brain Constructor
     * @param x xcoord
     * @param y ycoord
     * @param w width
     * @param h height
     * @param verticalspeed vertical speed
     * @param direction the direction if its moving horizontally
     * @param icon The image of the brain
     * @param gamewidth  the width of the game screen
     * @param gameheight the height of the game screen
     * @param enemynum the type of enemy this is
     * @param dyingIcon the to image use in the death animation
     */
    Brain (int x, int y, int w, int h, int direction, int verticalspeed, Image icon, int gamewidth,int gameheight, int enemynum, Image dyingIcon)
    {
      super();

      /*Enemy stats*/
      hp = 1;
      // With zero speed, x stays the same in move(), unless x starts below 0, where the bounce
      // sets it to 0.
      speed = 0;
      damage = 2;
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
    }
}
