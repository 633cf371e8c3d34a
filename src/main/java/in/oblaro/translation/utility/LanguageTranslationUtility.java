/*
 * Translates the quoted values in every regular file under SOURCE_FILE_PATH and appends the
 * results to a file of the same name under DESTINATION_FILE_PATH, keeping the line order. readFile
 * maps each 1-based line number to a parsed KeyValue. main then formats each value with
 * textFormatter, sends it through translator to a remote endpoint and writes the line back.
 * TARGET_LANGUAGE is static shared state that the constructor sets and translator reads.
 */
package in.oblaro.translation.utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;

import org.modeshape.common.text.Inflector;

public class LanguageTranslationUtility {

	public static String KEY = "YOUR_GOOGLE_API_KEY";
	public static final String SOURCE_FILE_PATH = "/opt/oblaro/v2_uploads/english/";
	public static final String DESTINATION_FILE_PATH = "/opt/oblaro/v2_uploads/converted/";
	/**
	 * Static, so the latest constructor call decides the target for every instance.
	 */
	public static String TARGET_LANGUAGE = "afr";

	public LanguageTranslationUtility(String targetLanguage) {
		TARGET_LANGUAGE = targetLanguage;
	}

	/**
	 * Sends one GET request with the source language fixed to en and reads the whole body into one
	 * string. Returns the translatedText of the last entry in data.translations, or null if that
	 * array is empty.
	 */
	public String translator(String inputKey) throws Exception {
		// Set before the URL is created, because URL reads this handler package list when it
		// resolves the protocol.
		System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
		// The endpoint can be overridden with the translate.endpoint system property; the text is
		// URL-encoded, so First Name is sent as q=First+Name.
		String url = System.getProperty("translate.endpoint", "https://www.googleapis.com/language/translate/v2") + "?key=" + KEY + "&source=en" + "&target="
				+ URLEncoder.encode(TARGET_LANGUAGE, "UTF-8") + "&q=" + URLEncoder.encode(inputKey, "UTF-8");

		String jsonTxt = "";
		URL verisign = new URL(url);
		BufferedReader reader = new BufferedReader(new InputStreamReader(verisign.openStream(), "UTF-8"));
		String inputLine;
		while ((inputLine = reader.readLine()) != null) {
			jsonTxt = jsonTxt + inputLine;
		}
		reader.close(); // may want to check for null in finally, in case of exceptions

		// If the body is not shaped as data.translations[].translatedText, a cast or lookup here
		// throws, and the exception propagates to main.
		JSONObject jsonObject = (JSONObject) JSONSerializer.toJSON(jsonTxt);
		JSONObject objData = (JSONObject) jsonObject.get("data");
		JSONArray objTranslation = (JSONArray) objData.get("translations");
		Iterator it = objTranslation.iterator();
		String val = null;
		while (it.hasNext()) {
			JSONObject translation = (JSONObject) it.next();
			val = (String) translation.get("translatedText");
			System.out.println("----------value-------------" + val);
		}

		return val;

	}
	
	/**
	 * Turns key-style text into spaced title case, e.g. firstName becomes first_name, then First
	 * name, then First Name.
	 */
	public static String textFormatter(String input){
		Inflector inflector = new org.modeshape.common.text.Inflector();
		
		input = inflector.underscore(input);
		input = inflector.humanize(input);
		input = inflector.titleCase(input);
		
		return input;
	}

	/**
	 * Stores one entry per line so main can rebuild the file by counting up to map.size(). A read
	 * error is printed, and the entries read so far are returned.
	 */
	public Map<Long, KeyValue> readFile(String fileName) {

		System.out.println("=================File reading start ==============================");
		List<KeyValue> list = new ArrayList<KeyValue>();
		Map<Long, KeyValue> map = new HashMap<Long, KeyValue>();
		try {
			FileInputStream fstream = new FileInputStream(fileName);
			DataInputStream dataIn = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(dataIn, "UTF-8"));
			String strLine;
			long count = 0;
			while ((strLine = br.readLine()) != null) {

				count = count + 1;

				// Blank lines and the literal text null are stored as null rather than skipped, so
				// map.size() still equals the line count.
				if (strLine != null && !strLine.equals("") && !strLine.equals("null")) {
					// Only lines with exactly one colon are parsed; a value that contains a colon
					// sends the line to the one-argument constructor.
					String arr[] = strLine.split(":");
					if (arr != null && arr.length == 2) {
						if (arr[1] != null) {
							KeyValue keyValue = new KeyValue();
							String valueTobeParse = arr[1].trim();
							// strip the surrounding quotes and, if present, the trailing comma
							if (valueTobeParse.endsWith(",")) {
								keyValue.setComma(true);
								// For "Home", this drops the opening quote plus the closing quote
								// and comma, leaving Home.
								valueTobeParse = valueTobeParse.substring(1, valueTobeParse.length()-2);
							} else {
								keyValue.setComma(false);
								valueTobeParse = valueTobeParse.substring(1, valueTobeParse.length()-1);
							}
							// The key is not trimmed, so its indentation is reproduced in the
							// output.
							keyValue.setKey(arr[0]);
							keyValue.setValue(valueTobeParse);
							list.add(keyValue);
							map.put(count, keyValue);
						}

					} else {
						map.put(count, new KeyValue(strLine));
					}
				} else {
					map.put(count, null);
				}

			}
			dataIn.close();
		} catch (Exception e) {
			System.err.println("Error in file reading :" + e.getMessage());
			e.printStackTrace();
		}
		return map;
	}

	public void writeFile() {
		

	}

	public static void main(String[] args) throws Exception {

		// The timer starts once for the whole run, so each per-file report is cumulative.
		Long startTime = System.currentTimeMillis();
		LanguageTranslationUtility translationUtility = new LanguageTranslationUtility(TARGET_LANGUAGE);

		File folder = new File(SOURCE_FILE_PATH);
		File[] listOfFiles = folder.listFiles();
		for (File inputFile : listOfFiles) {
			if (inputFile.isFile()) {

				System.out.println("==================" + inputFile.getName() + "================================");
				Map<Long, KeyValue> map = translationUtility.readFile(SOURCE_FILE_PATH+"/"+inputFile.getName());
				File file = new File(DESTINATION_FILE_PATH+"/"+inputFile.getName());

				if (!file.exists()) {
					file.createNewFile();
				}

				// Append mode means a rerun adds to the existing output instead of replacing it.
				FileWriter fw = new FileWriter(file.getAbsoluteFile(), StandardCharsets.UTF_8, true);
				BufferedWriter bw = new BufferedWriter(fw);

				for (long i = 1; i <= map.size(); i = i + 1) {
					KeyValue keyValue = map.get(i);
					System.out.println("======keyValue=====" + keyValue);

					if (keyValue != null && keyValue.getValue() != null) {
						String value=LanguageTranslationUtility.textFormatter(keyValue.getValue());
						
						if (keyValue.isComma()) {
							// The translation is always wrapped in single quotes, and the comma is
							// restored only if the source line had one.
							bw.write(keyValue.getKey() + ":'" + translationUtility.translator(value) + "'" + ",");
							bw.write("\n");
						} else {
							bw.write(keyValue.getKey() + ":'" + translationUtility.translator(value) + "'");
							bw.write("\n");
						}
					} else if(keyValue == null){
						bw.write("\n");
					} else{
						bw.write(keyValue.getKey());
						bw.write("\n");
					}
				}
				bw.close();
				
				Long endTime = System.currentTimeMillis();
				NumberFormat formatter = new DecimalFormat("#0.00000");
				// Converts milliseconds to minutes, e.g. 90000 prints 1.50000.
				System.out.print("Execution time is " + formatter.format((endTime - startTime) / 1000.0 / 60.0) + " minutes");
			}
		}
	}
}
