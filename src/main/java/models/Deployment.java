package models;

import java.util.ArrayList;

/**
 * A deployment in one environment together with its list of revisions.
 */
public class Deployment {

  /**
   * The id of the deployment
   */
  public String id;

  /**
   * The revisions
   */
  public ArrayList<Revision> revisions;

  /**
   * The environment
   */
  public String environment;

  /**
   * Instantiates a new deployment.
   */
  public Deployment() {
    super();
    // The list starts empty, so getRevisions does not return null unless setRevisions(null) is
    // called.
    setRevisions(new ArrayList<Revision>());
  }

  /**
   * Gets the id.
   *
   * @return the id
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the id.
   *
   * @param id the id to set
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Gets the revisions.
   *
   * @return the revisions
   */
  public ArrayList<Revision> getRevisions() {
    return revisions;
  }

  /**
   * Sets the revisions.
   *
   * @param revisions the revisions to set
   */
  public void setRevisions(ArrayList<Revision> revisions) {
    this.revisions = revisions;
  }

  /**
   * Gets the environment.
   *
   * @return the environment
   */
  public String getEnvironment() {
    return environment;
  }

  /**
   * Sets the environment.
   *
   * @param environment the environment to set
   */
  public void setEnvironment(String environment) {
    this.environment = environment;
  }
}
