/*
 * Wraps a NormalFTPClient session for storage operations. Connection, directory, upload, download
 * and delete calls print the stack trace of any IOException and rethrow it as an
 * EairsNetworkException with a fixed message. login must run first: it opens the connection,
 * authenticates, switches to binary mode and rebuilds storagePrefix from the user ID. Each listing
 * helper issues its own raw listing of the current directory and picks columns out of every
 * whitespace-separated line. Their results therefore depend on the directory last set through
 * changeDirectory, and the existence checks are built on them.
 */
package telrazo.eairs.net;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class FTPInterface{
	NormalFTPClient normalFTPClient;
	String userName = "";
	/**
	 * Built while userName is still empty, so until login runs the prefix is
	 * "/storage1/telrazo/eairs/data3//"; a login as "u1" makes it
	 * "/storage1/telrazo/eairs/data3/u1/".
	 */
	public String storagePrefix = "/storage1/telrazo/eairs/data3/"+userName+"/";
	
	public FTPInterface()
	{
		normalFTPClient = new NormalFTPClient();
	}
	
	public boolean login(String userID, String userPW) throws EairsNetworkException
	{
		try
		{
			// Both fields are set before connecting, so the prefix changes even if the connection
			// then fails.
			userName = userID;
			storagePrefix = "/storage1/telrazo/eairs/data3/"+userName+"/";
			// Host comes from the eairs.ftp.host system property, falling back to the default; the
			// port is fixed at 2749.
			normalFTPClient.openServer(System.getProperty("eairs.ftp.host", "ftp.storage.example"), 2749);
			normalFTPClient.login(userID, userPW);
			normalFTPClient.binary();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: CONNECTION FAILED")); 
		}
		// Returns the validity of the last server response, which here is the reply to the
		// binary-mode switch.
		return (normalFTPClient.isValidResponse());
	}
	
	public void makeDirectory(String directoryName) throws EairsNetworkException
	{
		try
		{
			// This exception is thrown inside the try but is not an IOException, so it passes out
			// unchanged rather than being reworded; no status is returned for the MKD itself.
			if(directoryName == null || directoryName.length() == 0) 
			{
				throw new EairsNetworkException("FTP: DIRECTORY NAME IS NOT VALID");
			}
			normalFTPClient.issueRawCommand("MKD "+directoryName);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: DIRECTORY CREATION FAILED")); 
		}
	}
	
	public Iterator getAllList() throws IOException
	{
		Iterator rawAllList = normalFTPClient.listRaw().iterator();
		Vector allList = new Vector();

		while(rawAllList.hasNext())
		{
			String rawAll =  (String)rawAllList.next(); 
			// the entry name is the ninth column of a raw LIST line
 			String[] token = rawAll.split("\\s* *\\s");
 			if(token.length > 8)
 				allList.add(token[8]);
		}
		return allList.iterator();
	}
	
	public Iterator getFileList() throws IOException
	{
		Iterator rawFileList = normalFTPClient.listRaw().iterator();
		Vector FileList = new Vector();

		while(rawFileList.hasNext())
		{
			String rawFile =  (String)rawFileList.next(); 
 			String[] token = rawFile.split("\\s* *\\s");
 			// Keeps only entries whose second column is exactly "1".
 			if(token.length > 8 && token[1].equalsIgnoreCase("1"))
 				FileList.add(token[8]);
		}
		return FileList.iterator();
	}
	
	public Iterator getDirectoryList() throws IOException
	{
		Iterator rawDirectoryList = normalFTPClient.listRaw().iterator();
		Vector directoryList = new Vector();

		while(rawDirectoryList.hasNext())
		{
			String rawDirectory =  (String)rawDirectoryList.next(); 
 			String[] token = rawDirectory.split("\\s* *\\s");
 			// Keeps entries whose first column, the permission string, begins with "d".
 			if(token.length > 8 && token[0].startsWith("d"))
 			{
 				directoryList.add(token[8]);
 			}
		}
		return directoryList.iterator();
	}
	
	public int getFileSize(String fileName) throws IOException
	{
		Iterator rawDirectoryList = normalFTPClient.listRaw().iterator();
		int fileSize = 0;
		while(rawDirectoryList.hasNext())
		{
			String rawDirectory =  (String)rawDirectoryList.next(); 
 			String[] token = rawDirectory.split("\\s* *\\s");
 			// The name match ignores case. If several lines match, the last one wins, and 0 is
 			// returned when none does; Integer.parseInt throws NumberFormatException for a size
 			// column beyond int range.
 			if(token.length > 8 && token[1].equalsIgnoreCase("1") && token[8].equalsIgnoreCase(fileName))
 			{
 			   fileSize = Integer.parseInt(token[4]);
 			}
		}
		return fileSize;
	}
	public boolean put(String localFileFullPath, String remoteFileName) throws EairsNetworkException
	{
		System.out.println("Upload : localFileFullPath " +localFileFullPath);
		System.out.println("Upload : remoteFileName " +remoteFileName);
		try
		{
			return normalFTPClient.uploadFile(localFileFullPath, remoteFileName);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: FILE UPLOAD FAILED")); 
		}
	}
	public boolean get(String localFileDirectory, String localFileName, String remoteFileName) throws EairsNetworkException
	{
		try
		{
			// Directory and file name are joined with no separator, so localFileDirectory must
			// already end with one.
			return normalFTPClient.downloadFile(remoteFileName, localFileDirectory+localFileName);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: FILE DOWNLOAD FAILED")); 
		}
	}
	public boolean get(String localFileFullPath, String remoteFileName) throws EairsNetworkException
	{
		try
		{
			return normalFTPClient.downloadFile(remoteFileName, localFileFullPath);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: FILE DOWNLOAD FAILED")); 
		}	
	}
	public boolean delete(String fileName) throws EairsNetworkException
	{
		try
		{
			return normalFTPClient.deleteFile(fileName);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: FILE DELETING ERROR")); 
		}	
	}
	public boolean changeDirectory(String Directory) throws EairsNetworkException
	{
		try
		{
			normalFTPClient.cd(Directory);
			// Returns whether the server accepted the directory change.
			return normalFTPClient.isValidResponse();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: DIRECTORY CHANGING ERROR")); 
		}	
	}
	public String getCurrentDirectory() throws IOException
	{
		return normalFTPClient.pwd();	
	}
	
	public boolean close() throws EairsNetworkException
	{
		try
		{
			normalFTPClient.closeServer();
			return normalFTPClient.isValidResponse();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: CONNECTION CLOSING FAILED")); 
		}
	}
	
	public boolean removeDirectory(String directoryName) throws EairsNetworkException
	{
		try
		{
			normalFTPClient.issueRawCommand("RMD "+directoryName);
			return normalFTPClient.isValidResponse();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			throw (new EairsNetworkException("FTP: DIRECTORY REMOVING FAILED")); 
		}
	}
	
	public String getPrefix()
	{
		System.out.println("storagePrefix : " +storagePrefix);
		return storagePrefix;
	}
	
	public boolean isDirectoryExist(String directoryName) throws IOException 
	{
		// Exact, case-sensitive comparison, limited to the current directory's listing.
		Iterator allDirectoryList = getDirectoryList();
		while(allDirectoryList.hasNext())
		{
			String dir = (String) allDirectoryList.next();
			if(directoryName.equals(dir))
				return true;
		}
		return false;
	}
	
	public boolean isExist(String name) throws IOException 
	{
		Iterator allList = getAllList();
		while(allList.hasNext())
		{
			String dir = (String) allList.next();
			if(name.equals(dir))
				return true;
		}
		return false;
	}
}
