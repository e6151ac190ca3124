/*
 * Fills a caller-supplied array with npts positions from 0 to 1 along a curve, either evenly
 * spaced or stretched so the first interval, the last interval or both match requested end
 * spacings. Distribution has a boolean return type, so it is a method and not a constructor, and
 * must be called on an instance. It reports each rejection through ErrorMsgDialog and returns
 * false. For stretched types it first solves for a parameter in aitken[0], then maps each interior
 * index through AuxLib functions; machineZero sets the stopping tolerance.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;

   public class Distribution {

      AuxLib math2;
      aitken math3;

      ErrorMsgDialog error_Msg;
      String e_Msg = null;

      public int i, np, npts, dtype;
      public boolean value;
      public double arcint, tarc, alpho, a, b, alpha, resid, tol, ro, rso, ac, fac, xi, sigma, chi, tmp, tmp2, space[], dist[];
      /**
       * Eight-slot work array passed whole to math3.aitken; slot 0 holds the current iterate and
       * slot 1 its residual.
       */
      public double aitken[], eps;

      /**
       * Halves from 1 until adding the value to 1.0 leaves 1.0 unchanged; under IEEE 754
       * round-to-nearest-even this returns 2^-53, about 1.1e-16.
       */
      public double machineZero() {

         // determine machine zero

         double tmp = 1.0;
         while (tmp + 1.0 > 1.0) {
            tmp /= 2.0;
         }
         return tmp;
      }

      public boolean Distribution(int set_dtype, double[] set_space, int s_index, int npts, double dist[]) {

         // initialize variables

         error_Msg = new ErrorMsgDialog();
         math2 = new AuxLib();
         math3 = new aitken();

         aitken = new double[8];
         dtype = set_dtype;
         space = set_space;
         this.npts = npts;

         // Single-end types ignore the far spacing; space aliases the caller's set_space array, so
         // this zero is written into the caller's data too.
         if (set_dtype == 1 || set_dtype == 2) {
            space[1] = 0.0;
         }


         eps = machineZero();
         tarc = 1.00;
         np = npts - 1;
         Math.pow(8., 1. / 3.);
         // With eps = 2^-53 this is about 4.8e-6, the residual level at which the parameter
         // iteration stops.
         tol = Math.pow(eps, 1. / 3.);
         arcint = space[1];
         // Both endpoints are fixed here for every type; the branches below write only indices 1
         // to npts - 2.
         dist[0] = 0.;
         dist[np] = tarc;
         aitken[2] = 0.;
         aitken[5] = 1.;
         aitken[6] = 0.;
         aitken[7] = 0.;

         // test for value spacing



         if (set_dtype != 4) {
            if (space[0] > 1. || space[1] > 1.) {
               e_Msg = "Too large end spacing value" + space[0] + " or" + space[1];
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            }
         }

         if (set_dtype == 0) { //[None]

            // apply uniform spacing

            for (i = 0; i < npts; i++) {
               // Example: npts = 5 gives np = 4 and positions 0, 0.25, 0.5, 0.75, 1.
               dist[i] = i / (double) np;
            }



            value = true;

         } else if (set_dtype == 3) { //[Both]

            // apply termination distributions

            if (npts < 4) {
               e_Msg = "Curve to stretch for Both direction must have at least 4 points";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else if (space[0] * space[1] == 0.) {
               e_Msg = "Spacing at each end required";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else {
               // a is the square root of the last-to-first spacing ratio, and b is the geometric
               // mean spacing over the average spacing; space = {0.1, 0.4} with npts = 5 gives a =
               // 2 and b = 4 * 0.2 = 0.8.
               a = Math.sqrt(space[1] / space[0]);
               b = np * Math.sqrt(space[0] * space[1]) / tarc;
               aitken[0] = AuxLib.acosg(1. / b);
               // At most 50 passes: each computes the residual from aitken[0] and b and stops once
               // it is within tol. Otherwise it hands the array to math3.aitken; after 50 passes
               // the last iterate is used as is.
               for (i = 1; i <= 50; ++i) {
                  aitken[1] = aitken[0] / (b * AuxLib.sing(aitken[0], b)) - 1.;
                  if (Math.abs(aitken[1]) < tol) {
                     break;
                  }
                  math3.aitken(aitken);
               }

               fac = 1. / (AuxLib.tang(0.5 * aitken[0], b));
               for (i = 1; i < npts - 1; ++i) {
                  xi = i;
                  sigma = 0.5 * (1. + fac * AuxLib.tang(aitken[0] * (xi / np - 0.5), b));
                  dist[i] = tarc * (sigma / (a + (1. - a) * sigma));
               }


               // The end intervals are overwritten to equal the requested spacings exactly, rather
               // than the iterated approximation.
               dist[1] = space[0];
               dist[npts - 2] = dist[np] - space[1];



               value = true;
            }
         } else if (set_dtype == 2) { //[End]

            // apply termination distributions

            if (npts < 3) {
               e_Msg = "curve must have at least 3 points";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else if (space[0] == 0.) {
               e_Msg = "spacing at first end required";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else {
               b = space[0] * np / tarc;
               aitken[0] = AuxLib.acosg(1. / b);
               for (i = 1; i < 51; ++i) {
                  aitken[1] = aitken[0] / (b * AuxLib.sing(aitken[0], b)) - 1.;
                  if (Math.abs(aitken[1]) < tol) {
                     break;
                  }
                  math3.aitken(aitken);
               }

               fac = 1. / (AuxLib.tang(0.5 * aitken[0], b));
               for (i = 1; i < npts - 1; ++i) {
                  xi = i;
                  dist[i] = tarc * (1. + fac *
                          AuxLib.tang(0.5 * aitken[0] * (xi / np - 1.), b));
               }


               dist[1] = space[0];



               value = true;
            }
         } else if (set_dtype == 1) { //Start

            // apply termination distributions

            if (npts < 3) {
               e_Msg = "Curve must have at least 3 points";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else if (space[0] == 0.) {
               e_Msg = "Spacing at first end required";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else if (space[0] > (tarc / np)) {
               e_Msg = "First spacing must be less than average spacing" + "\nUse [Sinh] or reverse generation direction";
               error_Msg.creat_error_Msg(e_Msg);
                return false;
            } else {
               b = space[0] * np / tarc;
               aitken[0] = AuxLib.acosg(1. / b);
               for (i = 1; i <= 50; ++i) {
                  aitken[1] = aitken[0] / (b * AuxLib.sing(aitken[0], b)) - 1.;
                  if (Math.abs(aitken[1]) < tol) {
                     break;
                  }
                  math3.aitken(aitken);
               }

               fac = 1. / (AuxLib.sing(aitken[0], b));
               // dist[i - 1] covers indices 1 to npts - 2; fac = 1/sing(aitken[0], b) scales the
               // formula so it would reach tarc at xi = np.
               for (i = 2; i <= npts - 1; ++i) {
                  xi = i - 1;
                  dist[i - 1] = tarc * fac * AuxLib.sing(aitken[0] * xi / np, b);
               }


               dist[1] = space[0];



               value = true;
            }
         } else if (set_dtype == 4) { // interpolation

            // value is not assigned on this path, so the result is whatever an earlier call on
            // this object left, false on a fresh instance.
            if (!value) {
               System.out.println("Failed in interpolation of initial curve distribution");
            }

         } else {
            // error has occured
            e_Msg = "bad value for distribution type";
            error_Msg.creat_error_Msg(e_Msg);
           
             return false;
         }


         return value;
      }
   }
