package telrazo.eairs.emesh.gen;

/**
 * MeshPointSet class / methods
 *
 */
public class MeshPointSet {
   public  int id;
   public float x;
   public float y;
   public float z;

   MeshPoint[][][] mps;
   public int imax = 100;
   public int jmax = 100;
   public int kmax = 100;

   public MeshPointSet(){

     // This holds 100*100*100 = 1,000,000 references, all null. No MeshPoint is created here.
     mps = new MeshPoint[imax][jmax][kmax];
     this.id = 0;
     this.x = 0.0f;
     this.y = 0.0f;
     this.z = 0.0f;

   }

   public void addPoint(int inID){

   }

   /**
    * Writes always go to the cell at [0][0][0], which gets its point on the first write.
    */
   public void addPoint(int inID, float inx, float iny, float inz){
    int i=0,j=0,k=0;

     if(mps[i][j][k]==null) mps[i][j][k]=new MeshPoint();
     mps[i][j][k].x=inx;
     mps[i][j][k].y=iny;
     mps[i][j][k].z=inz;
   }

  public void addPoint(float inx, float iny, float inz){


   }

  public void deletePoint(){

  }

  public void savePoint(){

  }

  public void Point(){

  }
}
