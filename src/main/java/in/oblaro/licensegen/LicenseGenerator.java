/*
 * Generates license data and stores it. The license content file is RSA-encrypted with a Base64
 * public key file, the hex ciphertext is hashed, and both are saved with the current time in the
 * single entitlement record through the service. generateLicense drives this, encrypt and
 * generateMD5Hash are its helpers, and getHexString renders both outputs as hex.
 */
package in.oblaro.licensegen;

import in.oblaro.licensegen.domain.Entitlement;
import in.oblaro.licensegen.service.LicenseGeneratorService;

import java.io.File;
import java.security.MessageDigest;
import java.security.Security;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LicenseGenerator {
	private static final String PUBLIC_KEY_FILENNAME = "public.key";
	private static final String LICENSE_CONTENT_FILENAME = "oblaro_license.lic";
	
	@Autowired
	private LicenseGeneratorService licenseGeneratorService;
	
	/**
	 * Encryption and hashing run first, so a missing file throws before storage is touched. A null
	 * lookup means no record exists yet, so one is created; otherwise the found record is
	 * overwritten and updated.
	 */
	public void generateLicense() throws Exception{
		Entitlement e = licenseGeneratorService.findEntitlement();
		String encryptedContent=encrypt(PUBLIC_KEY_FILENNAME 	, LICENSE_CONTENT_FILENAME);
		String md5HexContent=getHexString(generateMD5Hash(encryptedContent));
		if(e==null){
			e= new Entitlement();
		    e.setInfo1(encryptedContent);
			e.setInfo2(md5HexContent);
			e.setInfo3(new Date());		
		    licenseGeneratorService.create(e);
		}else{
			e.setInfo1(encryptedContent);
			e.setInfo2(md5HexContent);
			e.setInfo3(new Date());		
			licenseGeneratorService.update(e);
		}
	}

	private String encrypt(String publicKeyFilename, String inputFilename) throws Exception {
		Security.addProvider(new BouncyCastleProvider());
		String value  = "";	
		// Both paths are relative, so the key and content files are read from the process working
		// directory.
		String key = FileUtils.readFileToString(new File(publicKeyFilename));
		AsymmetricKeyParameter publicKey = PublicKeyFactory.createKey(Base64.decode(key));	
		AsymmetricBlockCipher e = new PKCS1Encoding(new RSAEngine());
		e.init(true, publicKey);
		String inputdata = FileUtils.readFileToString(new File(inputFilename));
		byte[] messageBytes = inputdata.getBytes();
		
		// encrypt block by block, appending each cipher block as hex
		int len = e.getInputBlockSize();
		// A PKCS1 block holds up to the key size in bytes minus 11. For example, a 2048-bit key
		// gives 245, so 500 bytes split as 245, 245 and 10, and each block encrypts to 256 bytes,
		// which is 512 hex characters.
		for (int i = 0; i < messageBytes.length; i += e.getInputBlockSize()) {
			if (i + len > messageBytes.length) {
				len = messageBytes.length - i;
			}
			byte[] hexEncodedCipher = e.processBlock(messageBytes, i, len);
			value += getHexString(hexEncodedCipher);
		}
		return value;
	}
	private byte[] generateMD5Hash(String stringContentToHash) throws Exception {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(stringContentToHash.getBytes());
		return md.digest();
	}
	public static String getHexString(byte[] b) throws Exception {
		String result = "";
		// For example, 0x0A gives 10+256=266, which prints as "10a" and becomes "0a". Byte -1
		// masks to 255, prints as "1ff" and becomes "ff", so every byte yields exactly two digits.
		for (int i = 0; i < b.length; i++) {
			// adding 0x100 keeps a leading zero, which substring(1) then strips off the extra digit
			result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
		}
		return result;
	}
}
