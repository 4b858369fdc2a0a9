package com.bravovio.game.Ajbird;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Player represents a "bird" object
 */
public class Player {
	public final int FLYING_UP = 1;
	public final int FLYING_DOWN = 2;
	public final int FLYING_RIGHT= 3;
	public final int WAITING = 5;
	public final int GAME_OVER = 6;
	
	float x = 15; // X coordinate of player (horizontal position) (on screen)
	float y;      // Y coordinate of player (vertical position) (on screen)
	private float ySpeed; // defines how fast flying up and down

	private float fly_state; // state of the birds flying animation
	private int state; // in order to define whether going up or down and etc..
	public boolean explosion = false; // "bird" object explosion flag

	public Rectangle rect = new Rectangle();

	private Animation<TextureRegion> fly_animation;
	private TextureRegion current_frame;

	public Player(MainGame game) {
		// The speed of flying up and down
		ySpeed = game.cfg.heroYSpeed;
		// This is the animation of the "bird" object, made of 4 images in order
		fly_animation  = new Animation<TextureRegion>(0.1f, game.bird1, game.bird2, game.bird3, game.bird4);
		current_frame = game.bird1; // defines which image should be shown on the "bird" object
		state = WAITING; // bird is ready to fly (waiting for the click).
	}

	public void update(float delta) {
		if (state == FLYING_UP || state == FLYING_DOWN || state == WAITING || state == FLYING_RIGHT) {
			fly_state += delta;
			current_frame = fly_animation.getKeyFrame(fly_state, true);
		}

		if (state == FLYING_UP) y += ySpeed*delta;
		if (state == FLYING_DOWN) y -= ySpeed*delta;

		// This is a size of rectangle around our "bird" object
		// It is used to calculate collision against other objects
		rect.set(x, y+20, current_frame.getRegionWidth(), current_frame.getRegionHeight() - 40);
	}
	
	public TextureRegion getCurrentFrame() { return current_frame; }

	public void setState(int s) {
		state = s;
	}
	
	public int getState() {
		return state;
	}
}
