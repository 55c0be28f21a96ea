/*
 * Models an image-generation task result as nested plain beans. The top level holds a log id and a
 * data object. Data holds the task's id, progress, status and a list of sub-tasks. Each sub-task
 * holds an error code, progress, status and a list of final images, each with a URL, an approval
 * conclusion and a size. Every field is private with a plain getter and setter, and the names keep
 * their snake_case form.
 */
package com.cynemex.ai15.entity;

import java.util.List;

public class ImageGeneratePicBean {

    private DataBean data;
    /**
     * Primitive, so it reads 0 rather than null until set.
     */
    private long log_id;

    public DataBean getData() {
        return data;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    /**
     * Nested static classes need no outer instance, so each level can be created on its own.
     */
    public static class DataBean {

        private long task_id;
        private int task_progress;
        private String task_status;
        /**
         * Null until setSub_task_result_list is called. The getter returns this same list, not a
         * copy, so changes made through it affect the bean.
         */
        private List<SubTaskResultListBean> sub_task_result_list;

        public long getTask_id() {
            return task_id;
        }

        public int getTask_progress() {
            return task_progress;
        }

        public String getTask_status() {
            return task_status;
        }

        public List<SubTaskResultListBean> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public void setSub_task_result_list(List<SubTaskResultListBean> sub_task_result_list) {
            this.sub_task_result_list = sub_task_result_list;
        }

        /**
         * One entry of the sub-task list; its own progress, status and error code sit beside the
         * task-level ones in DataBean.
         */
        public static class SubTaskResultListBean {

            private int sub_task_error_code;
            private int sub_task_progress;
            private String sub_task_status;
            /**
             * Like the sub-task list, this is null until set and is handed out by reference.
             */
            private List<FinalImageListBean> final_image_list;

            public int getSub_task_error_code() {
                return sub_task_error_code;
            }

            public int getSub_task_progress() {
                return sub_task_progress;
            }

            public String getSub_task_status() {
                return sub_task_status;
            }

            public List<FinalImageListBean> getFinal_image_list() {
                return final_image_list;
            }

            public void setSub_task_error_code(int sub_task_error_code) {
                this.sub_task_error_code = sub_task_error_code;
            }

            public void setSub_task_progress(int sub_task_progress) {
                this.sub_task_progress = sub_task_progress;
            }

            public void setSub_task_status(String sub_task_status) {
                this.sub_task_status = sub_task_status;
            }

            public void setFinal_image_list(List<FinalImageListBean> final_image_list) {
                this.final_image_list = final_image_list;
            }

            /**
             * One generated image: its URL, approval conclusion text, height and width.
             */
            public static class FinalImageListBean {

                private String img_url;
                private String img_approve_conclusion;
                /**
                 * Both dimensions default to 0 until set.
                 */
                private int height;
                private int width;

                public String getImg_url() {
                    return img_url;
                }

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public int getHeight() {
                    return height;
                }

                public int getWidth() {
                    return width;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public void setImg_approve_conclusion(String img_approve_conclusion) {
                    this.img_approve_conclusion = img_approve_conclusion;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }
}
