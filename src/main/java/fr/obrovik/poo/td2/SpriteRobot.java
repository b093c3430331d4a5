/*
 * Draws a Robot as an image on a grid of 40-pixel cells. animateMove updates the robot's state at
 * once, then slides the image there over 500 ms.
 */
package fr.obrovik.poo.td2;

import javafx.animation.TranslateTransition;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.util.Duration;

public class SpriteRobot {
    private Robot robot;
    private ImageView img;

    public SpriteRobot(Robot robot) {
        this.robot = robot;
        img = new ImageView(new Image("robot.png"));
        img.setX(robot.getPosition().getX() * 40);
        img.setY(robot.getPosition().getY() * 40);
    }

    public void animateMove(Position destination) {
        robot.move(destination);
        TranslateTransition transition = new TranslateTransition(Duration.millis(500), img);
        // The image's x stays at its starting pixel, so the translation is relative to it: from
        // (4,4), moving to (19,19) gives 760-160 = 600.
        transition.setToX(destination.getX() * 40 - img.getX());
        transition.setToY(destination.getY() * 40 - img.getY());
        transition.play();
    }

    public ImageView getImg() {
        return img;
    }
}
