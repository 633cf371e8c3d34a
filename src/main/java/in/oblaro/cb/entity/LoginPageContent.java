/*
 * Maps a row of login_page_content holding a page name, its HTML content and captcha settings,
 * with mapping annotations placed on the getters.
 */
package in.oblaro.cb.entity;

import in.oblaro.sm.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table( name = "login_page_content")
@SequenceGenerator(name = "generator", sequenceName = "loginpagecontent_seq")
public class LoginPageContent extends BaseEntity{


	private String pageName;
	private String htmlContent;
	private String captchaKey;
	private String captchaSecretKey;
	private Boolean isCaptchaVisible;
	
	@Column (name = "pageName")
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	@Column (name = "htmlContent")
	public String getHtmlContent() {
		return htmlContent;
	}
	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
	}
	public String getCaptchaKey() {
		return captchaKey;
	}
	public void setCaptchaKey(String captchaKey) {
		this.captchaKey = captchaKey;
	}
	public String getCaptchaSecretKey() {
		return captchaSecretKey;
	}
	public void setCaptchaSecretKey(String captchaSecretKey) {
		this.captchaSecretKey = captchaSecretKey;
	}
	/**
	 * Boolean rather than boolean, so a row with no value reads back as null rather than false.
	 */
	public Boolean getIsCaptchaVisible() {
		return isCaptchaVisible;
	}
	public void setIsCaptchaVisible(Boolean isCaptchaVisible) {
		this.isCaptchaVisible = isCaptchaVisible;
	}
		
}
