/*
 * Declares generating a translation file and updating translations from a named file.
 */
package in.oblaro.sm.service;

public interface UITranslationService {

    void generateTranslationFile();

    void updateTranslationFromFile(String fileName);

}
