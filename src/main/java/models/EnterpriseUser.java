/*
 * Models an enterprise user account as public fields with matching accessors, and converts it to
 * and from a small XML form with User, EmailId, FirstName, LastName and an optional Password
 * element. The id only ever takes the email's value, because setEmail calls setIdFromEmail, which
 * copies it. Roles are kept as one comma-separated string that addRole appends to and
 * getRolesDisplayText translates through a fixed lookup table. extractXml reads back only email,
 * first name and last name, so the password that toXml writes does not come back in.
 */
package models;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;

import play.libs.XPath;

public class EnterpriseUser
{
    public String name;
    public String lastName;
    public String roles;
    public String notes;
    public String permissions;
    public String lastModifier;
    public Date lastModified;
    public Date lastActivity;
    public Date creationDate;
    public String currentPassword;
    public String password;
    public Boolean preExistingUser;
    
    private String email;
    private String id;
    
    /**
     * Maps stored role keys to display labels, and both operationsadmin and opsadmin give the same
     * label. Lookups are exact and case-sensitive, so a key such as OrgAdmin is shown unchanged.
     */
    private static final Map<String, String> rolesMap;

    static
    {
        rolesMap = new HashMap<String, String>();
        rolesMap.put("businessuser", "Business User");
        rolesMap.put("developer", "Developer");
        rolesMap.put("operationsadmin", "Operations Administrator");
        rolesMap.put("opsadmin", "Operations Administrator");
        rolesMap.put("orgadmin", "Organization Administrator");
        rolesMap.put("user", "User");
    }

    public EnterpriseUser()
    {
        // Starts roles as an empty string rather than null, so addRole and getRolesDisplayText can
        // call string methods on it at once.
        setRoles("");
    }

    public EnterpriseUser(String email)
    {
        setRoles("");
        // Setting the email here also fills the id.
        setEmail(email);
    }

    public String getEmail()
    {
        return this.email;
    }

    public void setEmail(String email)
    {
        this.email = email;
        // Keeps the id in step with the email; without this call getId would keep returning the
        // previous address.
        setIdFromEmail();
    }

    public void addRole(String role)
    {
        // Adds a comma only when roles already hold something: starting from an empty string,
        // adding developer and then user gives developer,user. Duplicates are not checked, so
        // adding user twice yields user,user.
        setRoles(
            this.getRoles() + (this.getRoles().isEmpty() ? "" : ",") + role);
    }

    /**
     * Translates each stored role for display. For example, "orgadmin,custom" becomes
     * "Organization Administrator,custom". Empty roles split to one empty entry, so the result is
     * "".
     */
    public String getRolesDisplayText()
    {
        String[] rolesValues = this.getRoles().split(",");
        ArrayList<String> rolesText = new ArrayList<String>();

        for (String s : rolesValues)
        {
            // Keys missing from the table, including entries with surrounding spaces, pass through
            // as typed.
            String mapped = rolesMap.get(s);
            rolesText.add(mapped == null ? s : mapped);
        }

        return StringUtils.join(rolesText, ",");
    }

    public String getId()
    {
        return this.id;
    }

    public void setIdFromEmail()
    {
        this.id = this.email;
    }

    public void extractXml(Document doc)
    {
        // Because this goes through setEmail, the id is also taken from the document's EmailId
        // text.
        setEmail(XPath.selectText("/User/EmailId", doc));
        setName(XPath.selectText("/User/FirstName", doc));
        setLastName(XPath.selectText("/User/LastName", doc));
    }

    public String toXml()
    {
        // Email and names are XML-escaped, while the password goes unescaped inside a CDATA
        // section. The Password element is left out entirely when the password is null or empty.
        return "<User><EmailId>"
                + StringEscapeUtils.escapeXml(this.getEmail())
                + "</EmailId><FirstName>"
                + StringEscapeUtils.escapeXml(this.getName())
                + "</FirstName><LastName>"
                + StringEscapeUtils.escapeXml(this.getLastName())
                + "</LastName>"
                + ((this.getPassword() != null && !this.getPassword().isEmpty()) ? "<Password><![CDATA["
                        // split any CDATA terminator so it can't close the section early
                        + this.getPassword().replace("]]>", "]]]]><![CDATA[>") + "]]></Password>"
                        : "") + "</User>";
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getRoles()
    {
        return this.roles;
    }

    public void setRoles(String roles)
    {
        this.roles = roles;
    }

    public String getNotes()
    {
        return this.notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public String getPermissions()
    {
        return this.permissions;
    }

    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    public String getLastModifier()
    {
        return this.lastModifier;
    }

    public void setLastModifier(String lastModifier)
    {
        this.lastModifier = lastModifier;
    }

    public Date getLastModified()
    {
        return this.lastModified;
    }

    public void setLastModified(Date lastModified)
    {
        this.lastModified = lastModified;
    }

    public Date getLastActivity()
    {
        return this.lastActivity;
    }

    public void setLastActivity(Date lastActivity)
    {
        this.lastActivity = lastActivity;
    }

    public Date getCreationDate()
    {
        return this.creationDate;
    }

    public void setCreationDate(Date creationDate)
    {
        this.creationDate = creationDate;
    }

    public String getCurrentPassword()
    {
        return this.currentPassword;
    }

    public void setCurrentPassword(String currentPassword)
    {
        this.currentPassword = currentPassword;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Boolean getPreExistingUser()
    {
        return this.preExistingUser;
    }

    public void setPreExistingUser(Boolean preExistingUser)
    {
        this.preExistingUser = preExistingUser;
    }
}
