/*
 * Plain record of three strings, text, title and note, each null until a loader sets it.
 */
package app.model;

public class WordEntry {
    public String text =  null;
    public String title =  null;
    public String note =  null;
}
