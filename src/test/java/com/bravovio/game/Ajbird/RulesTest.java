/*
 * Checks the game's rules: the gap a wall leaves, how far the player moves in each state, how
 * GameScreen lays out wall holes, and how TweenObj animates a click and a move.
 */
package com.bravovio.game.Ajbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.bravovio.game.Ajbird.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a MainGame with a fresh Config and one empty TextureRegion in all four bird fields,
     * so Wall and Player can be made without a launcher.
     */
    private static MainGame gameWithoutScreens() {
        MainGame game = new MainGame(null);
        game.cfg = new Config();
        game.bird1 = game.bird2 = game.bird3 = game.bird4 = new TextureRegion();
        return game;
    }

    @Test
    public void aWallLeavesExactlyOneWallHeightOpenAtItsHole() {
        Wall wall = new Wall(gameWithoutScreens());
        wall.setHole(4);
        wall.update();
        // With hole 4 and 150-high walls, the lower part ends at 450 and the upper part starts at
        // 600, leaving one wall height open.
        assertEquals(3 * 150f, wall.rect1.y + wall.rect1.height, 0);
        assertEquals(4 * 150f, wall.rect2.y, 0);
    }

    @Test
    public void thePlayerMovesUpDownOrNotByItsState() {
        Player player = new Player(gameWithoutScreens());
        player.y = 600;
        player.update(0.1f);
        // The starting state leaves y at 600; flying up for 0.1 s gives 670 and flying down for
        // 0.2 s gives 530, so both move 700 units a second, while FLYING_RIGHT and GAME_OVER leave
        // y alone.
        assertEquals(600, player.y, 0);
        player.setState(player.FLYING_UP);
        player.update(0.1f);
        assertEquals(670, player.y, 0.01f);
        player.setState(player.FLYING_DOWN);
        player.update(0.2f);
        assertEquals(530, player.y, 0.01f);
        player.setState(player.FLYING_RIGHT);
        player.update(0.1f);
        player.setState(player.GAME_OVER);
        player.update(0.1f);
        assertEquals(530, player.y, 0.01f);
    }

    @Test
    public void eachNextHoleLiesOnTheSideItsWallsDirectionNames() throws InterruptedException {
        Phone phone = new Phone();
        // Forty fresh screens each build their own walls: the first hole must be 5, directions
        // must alternate, a true direction must put the next hole higher, and every hole must stay
        // within 2 to 8.
        for (int screens = 0; screens < 40; screens++) {
            Array<Wall> walls = Phone.field(new GameScreen(phone.game), "walls");
            assertEquals(5, walls.first().hole);
            for (int i = 1; i < walls.size; i++) {
                Wall wall = walls.get(i - 1), next = walls.get(i);
                assertEquals(wall.direction, next.hole > wall.hole);
                assertNotEquals(wall.direction, next.direction);
                assertTrue(next.hole >= 2 && next.hole <= 8);
            }
        }
        phone.off();
    }

    @Test
    public void aTweenClickGrowsAndSettlesAtOneAndAMoveSnapsOntoItsTarget() throws InterruptedException {
        Phone phone = new Phone();
        TweenObj tween = new TweenObj(phone.game.playButtonT, 100, 100);
        // The phone only supplies the button texture and is switched off at once, so the tween is
        // stepped here at 1/60 s a frame.
        phone.off();
        tween.doClick();
        float largest = 1;
        for (int frame = 0; frame < 100 && !tween.isFinishedClick(); frame++) {
            tween.update(1 / 60f);
            largest = Math.max(largest, tween.getScaleX());
        }
        assertTrue(largest > 1.3f);
        assertEquals(1.0f, tween.getScaleX(), 0);
        assertTrue(tween.isFinishedClick());
        assertFalse(tween.clicked());

        tween.setTargetX(250);
        tween.setTargetY(40);
        for (int frame = 0; frame < 100 && !(tween.getX() == 250 && tween.getY() == 40); frame++) {
            tween.update(1 / 60f);
            // Moving from (100, 100) to (250, 40), x never passes 250 and y never drops below 40,
            // and both end exactly on the target.
            assertTrue(tween.getX() <= 250 && tween.getY() >= 40);
        }
        assertEquals(250, tween.getX(), 0);
        assertEquals(40, tween.getY(), 0);
        assertTrue(tween.isFinished());
    }
}
