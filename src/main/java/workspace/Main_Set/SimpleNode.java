package workspace.Main_Set;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

public class SimpleNode {

    private int code;
    private Point center;
    private Dimension dimension;
    private Color borde;
    private Area parent;
    public boolean configured = false;
    private boolean executed = false;
    public String login;
    public String pwlogin;
    public String msg;

    public Image getImage() {
        return null;
    }

    public String getString() {
        return "";
    }

    public Class<?>[] getValidInputClasses() {
        return new Class<?>[0];
    }

    public ArrayList<SimpleNode> getInputNodes() {
        return null;
    }

    public boolean canConnect(final SimpleNode node) {
        final Class<?> arr[] = this.getValidInputClasses();
        final String className = node.getClass().getCanonicalName();
        for (int i = 0; i < arr.length; i++) {
            if (className.equals(arr[i].getCanonicalName())) {
                return true;
            }
        }
        return false;
    }

    public void connect(final SimpleNode n) {
    }

    public void disconnect(final SimpleNode n) {
    }

    public void configure() {
    }

    public void execute() {
    }

    public void help() {
    }

    public void view() {
    }

    public boolean canExecute() {
        return false;
    }

    public boolean canConfigure() {
        return false;
    }

    public boolean canGetHelp() {
        return false;
    }

    public boolean canView() {
        return false;
    }

    public Point getCenter() {
        return this.center;
    }

    public void setCenter(final Point center) {
        this.center = center;
    }

    public Dimension getDimension() {
        return this.dimension;
    }

    public void setDimension(final Dimension dim) {
        this.dimension = dim;
    }

    public boolean testPoint(final Point point) {
        final int x1 = (int) (this.getCenter().getX() - this.getDimension().getWidth() / 2);
        final int x2 = (int) (this.getCenter().getX() + this.getDimension().getWidth() / 2);

        final int y1 = (int) (this.getCenter().getY() - this.getDimension().getHeight() / 2);
        final int y2 = (int) (this.getCenter().getY() + this.getDimension().getHeight() / 2);

        final int x = (int) point.getX();
        final int y = (int) point.getY();

        return x1 <= x && x <= x2 && y1 <= y && y <= y2;
    }

    public SimpleNode getSelf() {
        return this;
    }

    public Color getBorderColor() {
        return this.borde;
    }

    public void setBorderColor(final Color color) {
        this.borde = color;
    }

    public Area getParent() {
        return this.parent;
    }

    public void setParent(final Area a) {
        this.parent = a;
    }

    public boolean isConfigured() {
        return this.configured;
    }

    public void setConfigured(final boolean configured) {
        this.configured = configured;
    }

    public boolean isExecuted() {
        return this.executed;
    }

    public void setExecuted(final boolean executed) {
        this.executed = executed;
    }

    /**
     * Get the value of code
     *
     * @return the value of code
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Set the value of code
     *
     * @param code new value of code
     */
    public void setCode(final int code) {
        this.code = code;
    }

    /**
     * Get the value of msg
     *
     * @return the value of msg
     */
    public String getMsg() {
        return this.msg;
    }

    /**
     * Set the value of msg
     *
     * @param msg new value of msg
     */
    public void setMsg(final String msg) {
        this.msg = msg;
    }

    /**
     * Get the value of login
     *
     * @return the value of login
     */
    public String getLogin() {
        return this.login;
    }

    /**
     * Set the value of login
     *
     * @param login new value of login
     */
    public void setLogin(final String login) {
        this.login = login;
    }

    /**
     * Get the value of pwlogin
     *
     * @return the value of pwlogin
     */
    public String getPWLogin() {
        return this.pwlogin;
    }

    /**
     * Set the value of pwlogin
     *
     * @param password new value of pwlogin
     */
    public void setPWLogin(final String password) {
        this.pwlogin = password;
    }
}
