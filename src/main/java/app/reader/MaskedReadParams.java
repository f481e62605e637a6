/*
 * Tag read parameters carrying an antenna mask and an offset.
 */
package app.reader;

public class MaskedReadParams extends BaseTagData {
    public AntennaMask mask;
    public int offset;
}
