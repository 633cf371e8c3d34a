package in.oblaro.sm.service;

/**
 * loginPageContentUtility Service Interface
 **/
public interface LoginPageContentUtilityService {

    /**
     * <p>
     * This service is used to generate file with content .
     * </p>
     */
    void generateContentFile();

}
