package unnamed;

import java.io.File;

/**
 * Visits a file tree: each directory is entered, its files are visited and it is exited.
 */
public interface FileTreeVisitor {
    void enterDirectory(File directory);

    void visitFile(File file);

    void exitDirectory(File directory);
}
