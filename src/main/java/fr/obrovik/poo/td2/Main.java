/*
 * Builds a robot at cell (4, 4), wraps it in a sprite, and shows it on a 20 by 20 grid view. Each
 * mouse click is turned into a grid cell, and the sprite is animated there only when the robot
 * accepts that move.
 */
package fr.obrovik.poo.td2;

import javafx.application.Application;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

public class Main extends Application {
    @Override
    public void start(Stage stage) {
        Position position = new Position(4, 4);
        Robot robot = new Robot("curiosity", position , 200, 2);
        SpriteRobot spriteRobot = new SpriteRobot(robot);
        View view = new View(20, 20);

        stage.setTitle("POO");
        // The scene is taken from the pane, because the view builds its own scene around that
        // pane.
        stage.setScene(view.getPane().getScene());
        stage.show();

        // The handler reads the robot's state at click time, so each click checks against wherever
        // the robot currently is.
        view.getPane().setOnMouseClicked((MouseEvent e) -> {
            Position finalLocation = view.getPosition(e);
            if (robot.canMove(finalLocation)) {
                spriteRobot.animateMove(finalLocation);
            }
        });
        view.getPane().getChildren().addAll(spriteRobot.getImg());
    }
    public static void main(String[] args) {
        launch();
    }
}
