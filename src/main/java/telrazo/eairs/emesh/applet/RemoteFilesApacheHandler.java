/*
 * Talks to a REST service at the base address held in url, creating one Apache HttpClient per call
 * and shutting it down in a finally block. getMshFileList lists a user's .msh datasets. It fills
 * both the returned file-id-to-filename map and the shared fileDatasetMap. getFile fetches one
 * file's body as text. The two zip methods save a zip for an id list to a fixed local path, and
 * postMeshFile uploads a file as a new dataset. url must be set before any of these calls.
 */
package telrazo.eairs.emesh.applet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteFilesApacheHandler {

	/**
	 * Every request URL starts with this value; while it is null, concatenation produces addresses
	 * beginning with the text "null".
	 */
	static public String url;
	/**
	 * getMshFileList adds file id to dataset id entries here and nothing shown removes them, so a
	 * later listing overwrites matching file ids and keeps all other entries.
	 */
	public static Map<String, String> fileDatasetMap = new HashMap<String, String>();

	/**
	 * A null userUri sends no request and returns an empty map. Only each dataset's first file
	 * descriptor is read, and an empty fileDescriptors array makes getJSONObject(0) throw
	 * JSONException, which ends the whole listing.
	 */
	public static Map<String, String> getMshFileList(String userUri)
			throws ClientProtocolException, IOException, JSONException {
		Map<String, String> fileMap = new HashMap<String, String>();
		HttpClient httpclient = new DefaultHttpClient();

		try {
			String url_ = url + "/datasets";
			if (userUri != null) {
				// only datasets with the .msh extension are listed
				String usernameUrlEncoded = URLEncoder.encode(userUri, "UTF-8");
				String filePatternUrlEncoded = URLEncoder.encode("%.msh", "UTF-8");
				url_ += "?email=" + usernameUrlEncoded + "&pattern="
						+ filePatternUrlEncoded;
				System.out.println(url_);
				HttpGet httpget = new HttpGet(url_);
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// BasicResponseHandler returns the body as a string and throws
				// HttpResponseException for status codes of 300 and above, which reaches the
				// caller.
				String responseStr = httpclient.execute(httpget, responseHandler);
				JSONArray listJson = new JSONArray(responseStr);

				for (int i = 0; i < listJson.length(); i++) {
					JSONObject jo = listJson.getJSONObject(i);
					String datasetId = jo.getString("id");
					JSONArray fdArray = jo.getJSONArray("fileDescriptors");
					// note that a dataset can have more files, but our assumption
					// is that each dataset
					// has only a single file
					// now we assume fdArray has 1 element
					JSONObject fd = fdArray.getJSONObject(0);
					String filename = fd.getString("filename");
					String fileId = fd.getString("id");
					fileMap.put(fileId, filename);
					System.out.println("adding datasetid (" + datasetId + ") and fileid (" + fileId + ")");
					fileDatasetMap.put(fileId, datasetId);
				}
			}

		} finally {
			try {
				httpclient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
			}
		}
		return fileMap;
	}

	/**
	 * Reads /files/{id}/file and decodes the body as UTF-8 text; a null id sends no request and
	 * returns null.
	 */
	public static String getFile(String fileUri)
			throws URISyntaxException, ClientProtocolException, IOException {
		String responseStr = null;
		HttpClient httpclient = new DefaultHttpClient();

		try {
			if (fileUri != null) {
				String url_ = url + "/files/"
						+ URLEncoder.encode(fileUri, "UTF-8") + "/file";
				HttpGet httpget = new HttpGet(url_);
				httpget.addHeader("Accept", "application/octet-stream");
				httpget.addHeader("Content-Type", "application/octet-stream");
				HttpResponse response = httpclient.execute(httpget);
				HttpEntity entity = response.getEntity();

				// With no entity in the response, the same request is sent a second time through
				// BasicResponseHandler, whose string becomes the result.
				if (entity != null) {
					InputStream instream = entity.getContent();
					StringWriter writer = new StringWriter();
					IOUtils.copy(instream, writer, "UTF-8");
					responseStr = writer.toString();
				} else {
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					responseStr = httpclient.execute(httpget, responseHandler);
				}
			}
		} finally {
			try {
				httpclient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
				// A failure while shutting down makes the method return null instead of the body.
				return null;
			}
		}
		return responseStr;
	}

	/**
	 * Sends the id list as a multipart text part named bin and streams the reply into the file at
	 * the path held in responseStr, overwriting any existing file. That path is returned even when
	 * nothing was written, including when idlist is null.
	 */
	public static String getZipFilePost(String idlist)
			throws ClientProtocolException, IOException {
		String responseStr = "d:\\hello.zip";
		HttpClient httpclient = new DefaultHttpClient();

		try {
			if (idlist != null) {
				String url_ = url + "/dataset/download/zip";
				HttpPost httppost = new HttpPost(url_);
				StringBody bin = new StringBody(idlist);
				MultipartEntity reqEntity = new MultipartEntity();
				reqEntity.addPart("bin", bin);
				httppost.setEntity(reqEntity);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();

				if (entity != null) {

					try (InputStream instream = entity.getContent();
							OutputStream out = new FileOutputStream(responseStr)) {
						IOUtils.copy(instream, out);
					}
				}
			}
		} finally {
			try {
				httpclient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
				return null;
			}
		}
		return responseStr;
	}

	/**
	 * Same download as getZipFilePost, but the id list travels URL-encoded in the filelist query
	 * parameter of a GET.
	 */
	public static String getZipFileGET(String idlist) throws ClientProtocolException, IOException {
		String responseStr = "d:\\hello.zip";
		HttpClient httpclient = new DefaultHttpClient();

		try {
			if (idlist != null) {
				String url_ = url + "/dataset/download/zip" + "?filelist="
						+ URLEncoder.encode(idlist, "UTF-8");
				HttpGet httpget = new HttpGet(url_);
				httpget.addHeader("Accept", "application/octet-stream");
				httpget.addHeader("Content-Type", "application/octet-stream");
				HttpResponse response = httpclient.execute(httpget);
				HttpEntity entity = response.getEntity();

				if (entity != null) {
					try (InputStream instream = entity.getContent();
							OutputStream out = new FileOutputStream(responseStr)) {
						IOUtils.copy(instream, out);
					}
				}
			}
		} finally {
			try {
				httpclient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
				return null;
			}
		}
		return responseStr;
	}

	/**
	 * Sends the email and the file as multipart parts. Any failure of the request itself,
	 * including a status of 300 or more, is printed and swallowed, so the method returns null.
	 */
	public static String postMeshFile(File f, String userUri)
			throws ClientProtocolException, IOException {

		String responseStr = null;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			String url_ = url + "/datasets";
			HttpPost httppost = new HttpPost(url_);
			FileBody bin = new FileBody(f);
			StringBody userUriStrBody = new StringBody(userUri);
			System.out.println("posting mesh file with user email: " + userUri);
			
			MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			reqEntity.addPart("useremail", userUriStrBody);
			reqEntity.addPart("uploadedFile", bin);
			httppost.setEntity(reqEntity);
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			try {
				responseStr = httpclient.execute(httppost, responseHandler);
			} catch (Exception e) {
				System.out.println("HTTP post failed");
				System.out.println(e.getMessage());
			}
		} finally {
			try {
				httpclient.getConnectionManager().shutdown();
			} catch (Exception ignore) {
			}
		}
		return responseStr;
	}

	/**
	 * Runs the listing parse from getMshFileList on a local JSON sample and prints id: filename
	 * for each dataset's first descriptor, with no network call.
	 */
	public static void main(String[] args) throws ClientProtocolException, IOException, JSONException, URISyntaxException {
		String json = readFileAsString("data/test-dataset.json");
		JSONArray listJson = new JSONArray(json);

		for (int i = 0; i < listJson.length(); i++) {
			JSONObject jo = listJson.getJSONObject(i);
			JSONArray fdArray = jo.getJSONArray("fileDescriptors");
			JSONObject fd = fdArray.getJSONObject(0); // only the first file descriptor is used
			String filename = fd.getString("filename");
			String id = fd.getString("id");
			System.out.println(id + ": " + filename);
		}
	}

	/**
	 * Appends 1024-char chunks until read returns -1, decoding with the platform default charset
	 * as FileReader does; an empty file yields an empty string.
	 */
	private static String readFileAsString(String filePath)
			throws java.io.IOException {
		StringBuffer fileData = new StringBuffer(1000);
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		char[] buf = new char[1024];
		int numRead = 0;
		while ((numRead = reader.read(buf)) != -1) {
			String readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
			buf = new char[1024];
		}
		reader.close();
		return fileData.toString();
	}

}
