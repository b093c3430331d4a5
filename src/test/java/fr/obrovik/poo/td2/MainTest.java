/*
 * Tests the JavaFX application and the movement rules. Each test builds a fresh window on the FX
 * thread, fires clicks at cell centres and polls the sprite's bounds until the animation lands.
 */
package fr.obrovik.poo.td2;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javafx.application.Platform;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    private Pane pane;

    static {
        // Starts the JavaFX toolkit once, before any Stage is built.
        Platform.startup(() -> {});
    }

    /**
     * Runs the call on the FX thread and blocks the test thread until it returns.
     */
    private static <T> T onFx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get();
    }

    private static MouseEvent click(double x, double y) {
        return new MouseEvent(MouseEvent.MOUSE_CLICKED, x, y, x, y, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, false, null);
    }

    // Polls for up to a second
    private boolean spriteAt(int x, int y) throws Exception {
        // Polling is needed because the move animation takes 500 ms to reach its target.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) {
            // Index 38 is the last of the 39 children that the start test expects, so the sprite
            // is drawn after the grid. The check uses the pixel at the centre of the cell.
            if (onFx(() -> pane.getChildren().get(38).getBoundsInParent().contains(x * 40 + 20, y * 40 + 20))) {
                return true;
            }
        }
        return false;
    }

    private boolean clickMoves(int x, int y) throws Exception {
        // The click is not awaited here, because spriteAt's polling absorbs the delay.
        Platform.runLater(() -> pane.fireEvent(click(x * 40 + 20, y * 40 + 20)));
        return spriteAt(x, y);
    }

    @Before
    public void start() throws Exception {
        // A new Main per test resets the robot's position and energy.
        pane = onFx(() -> {
            Stage stage = new Stage();
            new Main().start(stage);
            return (Pane) stage.getScene().getRoot();
        });
    }

    @Test
    public void startDrawsGridThenSprite() throws Exception {
        assertEquals(39, pane.getChildren().size());
        assertTrue(spriteAt(4, 4));
    }

    @Test
    public void clicksMoveRobotWhileEnergyLasts() throws Exception {
        assertTrue(clickMoves(19, 19));
        assertTrue(clickMoves(0, 0));
        // The third trip is refused, and the sprite stays at (0,0).
        assertFalse(clickMoves(19, 19));
        assertTrue(spriteAt(0, 0));
    }

    @Test
    public void energyCoversManhattanDistanceTimesConsumption() {
        Robot robot = new Robot("r", new Position(3, 3), 10, 2);
        assertTrue(robot.canMove(new Position(5, 6)));
        // Reaching (0,0) costs (3+3)*2 = 12, which is more than 10.
        assertFalse(robot.canMove(new Position(0, 0)));
    }

    @Test
    public void clickPixelsTruncateToCell() {
        // The test expects pixels to be truncated, not rounded: 79.9/40 gives cell 1 and 80/40
        // gives cell 2.
        Position p = new View(20, 20).getPosition(click(79.9, 80));
        assertEquals(1, p.getX());
        assertEquals(2, p.getY());
    }
}
