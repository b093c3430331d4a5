/*
 * Draws a dashed grid of 40-pixel cells on a pane set inside a scene, and converts mouse clicks
 * into grid cell positions. The scene is given no explicit size, so it sizes itself to the pane's
 * content, about 40 times the width by 40 times the height in cells.
 */
package fr.obrovik.poo.td2;

import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

public class View {
    private int w;
    private int h;
    private Pane pane;
    private Scene scene;

    public View(int width, int height) {
        pane = new Pane();
        scene = new Scene(pane);
        scene.setFill(Color.rgb(241, 199, 128));
        this.w = width;
        this.h = height;

        // This must come after w and h are set, because with zero values both loops draw nothing.
        drawLines();
    }

    // Grid cells are 40 pixels wide
    private void drawLines() {

        // Starting at 1 and stopping before w draws only the inner lines. For example, w = 20
        // gives 19 vertical lines at x = 40 through 760.
        for (int x = 1; x < w; x++) {
            int x_coord_dottedLines = x * 40;
            Line line_x = new Line(x_coord_dottedLines, 0, x_coord_dottedLines, 40 * h);
            line_x.setStroke(Color.GRAY);
            line_x.getStrokeDashArray().addAll(2d,5d);
            pane.getChildren().add(line_x);
        }
        for (int y = 1; y<h; y++) {
            int y_coord_dottedLines = y * 40;
            Line line_y = new Line(0, y_coord_dottedLines, 40 * w, y_coord_dottedLines);
            line_y.getStrokeDashArray().addAll(2d,5d);
            line_y.setStroke(Color.GRAY);
            pane.getChildren().add(line_y);
        }
    }

    // Converts a click in pixels to a grid cell position
    public Position getPosition(MouseEvent me) {
        // The cast applies before the division, so 95.7 becomes 95, and 95 / 40 gives cell 2.
        int x_coord_pos = (int) me.getX() / 40;
        int y_coord_pos = (int) me.getY() / 40;
        return new Position(x_coord_pos, y_coord_pos);
    }

    public Pane getPane() {
        return pane;
    }
}
