package in.oblaro.licensegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import in.oblaro.TestDatabase;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The generator reads public.key and oblaro_license.lic from the working directory: the test
 * writes them there from a throwaway 1024-bit key pair and deletes them afterwards.
 */
public class LicenseGeneratorTest {

	private static final Path KEY = Paths.get("public.key");
	private static final Path LICENCE = Paths.get("oblaro_license.lic");
	private static JdbcTemplate jdbc;
	private KeyPair keys;

	@BeforeClass
	public static void setUpClass() throws Exception {
		TestDatabase.reset();
		jdbc = TestDatabase.jdbc(TestDatabase.context());
	}

	@Before
	public void setUp() throws Exception {
		assumeFalse("a real licence file is in the working directory", Files.exists(KEY) || Files.exists(LICENCE));
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		keys = generator.generateKeyPair();
		Files.write(KEY, Base64.getEncoder().encode(keys.getPublic().getEncoded()));
	}

	@After
	public void tearDown() throws Exception {
		if (keys != null) {
			Files.deleteIfExists(KEY);
			Files.deleteIfExists(LICENCE);
		}
	}

	/** Runs the tool on this licence text and returns the entitlement row, decrypting info1. */
	private Map<String, Object> generate(String licence) throws Exception {
		Files.write(LICENCE, licence.getBytes(StandardCharsets.UTF_8));
		LicenseGenUtil.main(new String[0]);
		Map<String, Object> row = jdbc.queryForMap("select * from entitlement");
		String info1 = (String) row.get("info1");
		assertEquals(Hex.toHexString(MessageDigest.getInstance("MD5").digest(info1.getBytes())), row.get("info2"));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		for (int i = 0; i < info1.length(); i += 256) {
			plain.write(cipher.doFinal(Hex.decode(info1.substring(i, i + 256))));
		}
		row.put("licence", plain.toString("UTF-8"));
		return row;
	}

	private static String licence(String holder) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			text.append("Licensed to ").append(holder).append("; users 500; expires 2030-12-31.\n");
		}
		return text.toString(); // over two 117-byte blocks
	}

	@Test
	public void generatorStoresEncryptedLicence() throws Exception {
		Map<String, Object> row = generate(licence("Oblaro College"));
		assertEquals(licence("Oblaro College"), row.get("licence"));
		assertNotNull(row.get("info3"));
	}

	@Test
	public void secondRunUpdatesTheRow() throws Exception {
		Object id = generate(licence("First College")).get("id");
		Map<String, Object> row = generate(licence("Second College"));
		assertEquals(licence("Second College"), row.get("licence"));
		assertEquals(id, row.get("id"));
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from entitlement", Integer.class));
	}
}
