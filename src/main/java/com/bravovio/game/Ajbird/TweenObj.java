/*
 * A libGDX sprite that slides toward a target position at a fixed speed and, when clicked, pulses
 * its scale up and back down to 1, optionally drawing a line of text centred on itself. Callers
 * set a target with setTargetX or setTargetY, call update every frame and then draw. update moves
 * each axis that is off target, then runs the pulse while the click flag is set. isFinished and
 * isFinishedClick report completion. reset clears the flags so the object can be reused, but it
 * leaves position and scale as they are.
 */
package com.bravovio.game.Ajbird;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class TweenObj extends Sprite {

    /**
     * Set when either axis snaps onto its target, and cleared again only by reset.
     */
    private boolean isFinished = false;
    private boolean isFinishedClick = false;
    private boolean click = false;
    
    public final int STATE_READY = 0;
    public final int STATE_MOVING = 1;
    private int state;
    
    private float startX;
    private float startY;
    private float targetX;
    private float targetY;
    
    /**
     * Distance per second, so each frame moves speed * deltaTime; at 1900 and a delta of 0.016
     * that is 30.4 units.
     */
    private float speed;
    
    private boolean scaleUp;
    
    private String text;
    private BitmapFont font;
    /**
     * textW and textH are measured once in the constructor, while textX and textY are recomputed
     * on every draw.
     */
    private float textW;
    private float textH;
    private float textX;
    private float textY;
        
    public TweenObj(Texture t, float x, float y) {
        super(t);
        // Putting the origin at the texture centre makes the click pulse grow around the middle,
        // not the corner.
        super.setOrigin(t.getWidth()/2, t.getHeight()/2);
        super.setX(x);
        super.setY(y);
        startX = x;
        startY = y;
        targetX = x;
        targetY = y;
        speed = 1900;
        scaleUp = true;
    }

    public TweenObj(Texture t, float x, float y, String text, BitmapFont font) {
        super(t);
        super.setOrigin(t.getWidth()/2, t.getHeight()/2);
        super.setX(x);
        super.setY(y);
        this.startX = x;
        this.startY = y;
        this.targetX = x;
        this.targetY = y;
        this.text = text;
        this.font = font;
        // This changes the scale on the passed font object itself, so other text drawn with the
        // same font is scaled too, and the measurement below includes the 1.5 factor.
        this.font.getData().setScale(1.5f);
        
        // Instantiates a layout engine for you. You really only need one.
        GlyphLayout layout = new GlyphLayout();
        layout.setText(this.font, this.text);
        this.textW = layout.width;
        this.textH = layout.height;
        
        speed = 1900;
        scaleUp = true;
    }

    public void setSpeed(float s){
        speed = s;
    }

    public void reset(){
        isFinished = false;
        isFinishedClick = false;
        this.click = false;
        this.scaleUp = true;
    }
    private void moveVertical(float deltaTime){
        // If the next step would reach or pass the target, the sprite snaps exactly onto it: at
        // y=100, target 80 and a 30.4 step, 69.6 is not above 80, so y becomes 80 and the move
        // finishes.
        if(super.getY() > targetY){
            if ( super.getY() - (speed * deltaTime ) > targetY){
                super.setY(super.getY() - (speed * deltaTime ));
            } else{
                super.setY(targetY);
                isFinished = true;
            }
        }
        // After a snap y equals targetY, so this second check does nothing in the same call.
        if(super.getY() < targetY){
            if ( super.getY() + (speed * deltaTime ) < targetY){
                super.setY(super.getY() + (speed * deltaTime ));
            } else{
                super.setY(targetY);
                isFinished = true;
            }
        }
    }
    
    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }
    
    /**
     * Mirrors moveVertical on the x axis, snapping exactly onto targetX so the exact comparison in
     * update stops calling it.
     */
    private void moveHorizontal(float deltaTime){
        if(super.getX() < targetX){
            if ( super.getX() + (speed * deltaTime ) < targetX){
                super.setX(super.getX() + (speed * deltaTime ));
            } else{
                super.setX(targetX);
                isFinished = true;
            }
        }
        if(super.getX() > targetX){
            if ( super.getX() - (speed * deltaTime ) > targetX){
                super.setX(super.getX() - (speed * deltaTime ));
            } else{
                super.setX(targetX);
                isFinished = true;
            }
        }
    }
    
    public boolean isFinished(){
        return isFinished;
    }
    public boolean isFinishedClick(){
        return isFinishedClick;
    }
    public Rectangle getRect(){
        return super.getBoundingRectangle();
    }
    /**
     * Starts the pulse and clears the previous completion so a caller can wait for this click's
     * animation to finish.
     */
    public void doClick(){
        this.click = true;
        this.isFinishedClick = false;
    }
    
    public boolean clicked(){
        return this.click;
    }
    public float getStartX(){
        return this.startX;
    }
    
    /**
     * Grows the scale by deltaTime per call until it passes 1.3, then shrinks it. When the next
     * step would reach 1.0 or below, it snaps to exactly 1, ends the click and marks it finished.
     */
    private void PlayScaleAnim(float deltaTime){
        
       if (scaleUp){
           super.setScale(super.getScaleX() + deltaTime);
       }else{
            if (super.getScaleX() - deltaTime > 1.0f){
                super.setScale(super.getScaleX() - deltaTime);
            } else{
                super.setScale(1.0f);
                this.click = false;
                this.scaleUp = true;
                this.isFinishedClick = true;
            }
        }
       // Checked after growing, so the scale can end slightly above 1.3 on the frame it turns
       // around.
       if (super.getScaleX() > 1.3f){
           scaleUp = false;
       }
    }
    public void update(float deltaTime) {
        
        
        // Exact float comparison works only because the move methods snap onto the target instead
        // of stepping past it.
        if(super.getY()   != targetY){   moveVertical(deltaTime);   }
        if(super.getX()   != targetX){   moveHorizontal(deltaTime); }
        // The 2.5 factor gives a scale change of 2.5 per second, so 1.0 to 1.3 takes about 0.12
        // seconds each way.
        if(this.click == true){          PlayScaleAnim(deltaTime * 2.5f);}
        
        
        
    }
    public void draw(SpriteBatch batch ){
        super.draw(batch);
        if (text != null){
            // Centres the measured text on the unscaled sprite: x=100, width 200 and textW 80 give
            // textX 160. Since font.draw takes the top of the text, adding half the height centres
            // it vertically.
            textX = super.getX() + (super.getWidth()/2) - (textW / 2f);
            textY = super.getY() + ( textH / 2f) + (super.getHeight()/2);
            font.draw(batch, text, textX, textY);
        } 
    }
}
