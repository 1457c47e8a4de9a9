/* Stand-in for Luban (top.zibin:Luban, not served): only the members this app uses. */
package top.zibin.luban;

public interface CompressionPredicate {

    /** Whether the image at this path is compressed; a path it refuses is handed back as it is. */
    boolean apply(String path);
}
