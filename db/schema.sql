-- The mesh list behind telrazo.eairs.db.EairsDBBean: one row per mesh a user has stored.
CREATE TABLE IF NOT EXISTS mesh (
  user_name   VARCHAR(255) NOT NULL,
  mesh_name   VARCHAR(255) NOT NULL,
  description TEXT,
  create_time DATETIME,
  directory   VARCHAR(1024),
  PRIMARY KEY (user_name, mesh_name)
);
