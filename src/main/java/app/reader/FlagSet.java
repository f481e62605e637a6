/*
 * Holds eight independent boolean switches with no behaviour; each stays false until a caller sets
 * it.
 */
package app.reader;

/**
 * Reader configuration flags.
 */
public class FlagSet {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
}
