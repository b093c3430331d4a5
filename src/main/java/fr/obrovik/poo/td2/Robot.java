/*
 * Tracks a robot's grid position and remaining energy. canMove compares the Manhattan cost of a
 * trip against the energy left, and move pays that cost and takes the new position.
 */
package fr.obrovik.poo.td2;

public class Robot {
    private String name;
    private Position position;
    private int energy;
    private int consumption;

    public Robot(String name, Position position, int energy, int consumption) {
        this.name = name;
        this.position = position;
        this.energy = energy;
        this.consumption = consumption;
    }

    // Manhattan distance times the energy spent for each cell crossed
    private int cost(Position destination) {
        return (Math.abs(destination.getX() - position.getX())
                + Math.abs(destination.getY() - position.getY())) * consumption;
    }

    public boolean canMove(Position destination) {
        // For example, from (3,3) with consumption 2, reaching (5,6) costs (2+3)*2 = 10.
        return cost(destination) <= energy;
    }

    /**
     * Subtracts the cost without checking it, so energy goes negative unless canMove was checked
     * first.
     */
    public void move(Position destination) {
        energy -= cost(destination);
        position = destination;
    }

    public Position getPosition() {
        return position;
    }
}
