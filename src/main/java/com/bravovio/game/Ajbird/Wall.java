/*
 * A column split into 10 cells of cfg.wallHeight, with a one-cell gap at index hole. setHole must
 * run before update because it sets y2. The caller sets x.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.math.Rectangle;

public class Wall {
    Rectangle rect1;
    Rectangle rect2;
    MainGame game;
    int hole;
    float x;
    boolean direction;
    float y1;
    float y2;

    public Wall(MainGame gam) {
        game = gam;
        rect1 = new Rectangle();
        rect2 = new Rectangle();
        y1 = 0;
    }

    public void setHole(int hol) {
        hole = hol;
        y2 = (hole ) * game.cfg.wallHeight;
    }

    public void update() {
        // With hole=3, rect1 covers 0 to 2h and rect2 covers 3h to 10h, leaving the gap from 2h to
        // 3h.
        rect1.set(x, y1, game.cfg.wallWidth, (game.cfg.wallHeight *(hole - 1 )));
        rect2.set(x, y2, game.cfg.wallWidth, game.cfg.wallHeight * ( 10 - hole ));
    }
}
