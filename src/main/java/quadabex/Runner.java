package quadabex;

import java.awt.Image;

/**
 * Enemy with 3 hit points that drifts sideways by 1 on each move and bounces off both screen
 * edges.
 */
class Runner extends Enemy
{
    /**
     * The Runner Constructor for Runner class
     * @param x xcoord
     * @param y ycoord
     * @param w width
     * @param h height
     * @param verticalspeed vertical speed
     * @param direction the direction if its moving horizontally
     * @param icon The image of the runner
     * @param gamewidth the width of the game screen
     * @param gameheight the height of the game screen
     * @param enemynum the type of enemy this is
     * @param dyingIcon the to image use in the death animation
     */
    Runner (int x, int y, int w, int h, int direction, int verticalspeed, Image icon, int gamewidth,int gameheight, int enemynum, Image dyingIcon)
    {
      super();

      /*Enemy stats*/
      hp = 3;
      speed = 1;
      damage = 2;
      this.gamewidth = gamewidth;
      this.gameheight = gameheight;

      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
      this.verticalspeed = verticalspeed;
      // Direction 0 moves left and any other value moves right, as in Enemy.move().
      this.direction = direction;

      this.icon = icon;
      this.dyingIcon = dyingIcon;

      
      alive = true;
    }

}
