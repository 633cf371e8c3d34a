/*
 * Rewrites the PAGE block of the web module's constants.js with login-page content read through
 * the DAO. It works out the project root from where LoginPageContentConfigurationApp was loaded,
 * streams constants.js line by line into constantscopy.js, and swaps in a freshly built PAGE
 * block. Only after both files are closed is the copy written back over constants.js, so a failure
 * while rewriting leaves the original file untouched. The helpers cleanUp and copyFileUsingStream
 * handle deleting the old copy and the final byte-for-byte overwrite.
 */
package in.oblaro.sm.service.impl;

import in.oblaro.content.loginPageContentUtility.LoginPageContentConfigurationApp;
import in.oblaro.sm.dao.LoginPageContentUtilityDAO;
import in.oblaro.sm.service.LoginPageContentUtilityService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * loginPageContentUtility Service Implementation.
 *
 **/
@Service("loginPageContentUtilityService")
public class LoginPageContentUtilityServiceImpl implements LoginPageContentUtilityService {


    /**
     * Supplies the page-name to content map that becomes the PAGE entries.
     */
    @Autowired
    LoginPageContentUtilityDAO loginPageContentUtilityDAO;

    /**
     * Runs in a read-write transaction, joining any transaction the caller already has open.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void generateContentFile() {
        // Each key becomes a property name and each value is written as raw JavaScript, so values
        // must already be valid literals.
        Map<String, String> loginPageContentDataLst = loginPageContentUtilityDAO.getLoginPageContentData();
        BufferedReader bufferReader = null;
        BufferedWriter bufferWriter = null;
        // The folder or jar this class was loaded from is the starting point for finding the
        // project root on disk.
        File fileLocation = new File(LoginPageContentConfigurationApp.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        String fileLoc = fileLocation.getPath();
        // Everything before "CriteriaBuilderConfigurer" is taken as the root; if that text is
        // missing, split[0] is the whole path.
        String split[] = fileLoc.split("CriteriaBuilderConfigurer");
        // getPath keeps URL escaping, so an encoded space is turned back into a real one, e.g.
        // "/my%20work/" becomes "/my work/".
        String basePath = split[0].replace("%20", " ");
        Set<String> pageNameLst = null;
        int pageContentCount;
        int count;

        try {

            String strCurrentLine;

            String fileName = basePath + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constants.js";
            File constantFileLoc = new File(fileName);
            bufferReader = new BufferedReader(new FileReader(constantFileLoc));

            // Any old copy is deleted and recreated so the writer starts from an empty file.
            File file = new File(basePath + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constantscopy.js");
            if (!file.exists()) {
                file.createNewFile();
            } else {
                Path path = Paths.get(basePath + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constantscopy.js");
                cleanUp(path);
                file.createNewFile();
            }

            bufferWriter = new BufferedWriter(new FileWriter(file));
            // Lines before the PAGE marker are copied unchanged; once the marker is seen,
            // pageNameLst is no longer null and plain lines stop being copied.
            while ((strCurrentLine = bufferReader.readLine()) != null) {
                if (strCurrentLine.contains("PAGE:{")) {
                    // Replace the PAGE block with the content from the database; later lines are dropped
                    pageNameLst = loginPageContentDataLst.keySet();
                    // The size is used to spot the last entry, which has no trailing comma.
                    pageContentCount = pageNameLst.size();
                    count = 1;
                    bufferWriter.write("PAGE:{" + "\n");
                    // With no content, the block is written as an empty object followed by the
                    // closing braces.
                    if (pageContentCount == 0)
                        bufferWriter.write("}" + "\n" + "};");
                    for (String pageContent : pageNameLst) {
                        // The last entry closes both the PAGE object and the enclosing object, so
                        // for entries a and b this writes a, then b, then the closing braces. For
                        // an empty map the closing braces are written above.
                        if (pageContentCount == count) {
                            // Doubled backslashes are halved, so a stored value 'a\\b' is written
                            // as 'a\b'.
                            bufferWriter.write(pageContent + ":" + loginPageContentDataLst.get(pageContent).replace("\\\\", "\\") + "\n" + "}" + "\n" + "};");
                        } else {
                            bufferWriter.write(pageContent + ":" + loginPageContentDataLst.get(pageContent).replace("\\\\", "\\") + "," + "\n");
                        }
                        count++;
                    }

                } else if (pageNameLst == null) {
                    bufferWriter.write(strCurrentLine + "\n");
                }

            }
        } catch (IOException e) {
            // IO failures are rethrown unchecked, and in that case the copy-back step below never
            // runs.
            throw new UncheckedIOException(e);
        } finally {
            // The writer must be closed, and so flushed, before constantscopy.js is copied back;
            // otherwise buffered lines would be lost.
            try {
                if (bufferWriter != null)
                    bufferWriter.close();
                if (bufferReader != null)
                    bufferReader.close();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }

        }
        // Runs only when the rewrite succeeded, copying the copy file over constants.js.
        try {
            File constantsFile = new File(basePath + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constants.js");
            File constantsCopyFile = new File(basePath + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constantscopy.js");
            // Overwrites constants.js in place with the rewritten content.
            copyFileUsingStream(constantsCopyFile, constantsFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Files.delete throws NoSuchFileException if the path is gone and DirectoryNotEmptyException
     * for a non-empty directory; both reach the caller as IOException.
     */
    public void cleanUp(Path path) throws NoSuchFileException,
            DirectoryNotEmptyException,
            IOException {
        Files.delete(path);
    }

    /**
     * Opening dest with FileOutputStream truncates it, so dest ends up holding exactly the bytes
     * of source.
     */
    private static void copyFileUsingStream(File source, File dest) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of file, which ends the loop; each pass writes only the
            // number of bytes just read.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } finally {
            if (is != null)
                is.close();
            if (os != null)
                os.close();
        }
    }

}
